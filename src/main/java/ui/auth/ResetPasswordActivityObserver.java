package ui.auth;

import androidx.lifecycle.Observer;

import edu.renvedex.eureka.modules.login.ResetPasswordActivity;

/**
 * The reset-password screen's reactions to its view model: kind 0 (loading) shows or hides
 * progress, kind 1 (errorMessage) shows the message, kind 2 (errorResId) shows the string.
 */
public final class ResetPasswordActivityObserver implements Observer<Object> {

    public final ResetPasswordActivity activity;
    public final int kind;

    public ResetPasswordActivityObserver(ResetPasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                activity.showProgress(Boolean.TRUE.equals(value));
                break;
            case 1:
                if (value != null && !((String) value).isEmpty()) {
                    activity.showError((String) value);
                }
                break;
            default:
                if (value != null) {
                    activity.showError(activity.getString((Integer) value));
                }
                break;
        }
    }
}
