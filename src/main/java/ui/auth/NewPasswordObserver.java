package ui.auth;

import android.content.Intent;

import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.Observer;

import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.login.NewPasswordActivity;

/**
 * The new-password screen's reactions to its view model, one per kind: 0 tokenValid and
 * 1 passwordReset end the token check's progress, 2 profileSaved (the user is logged in with the
 * new password) opens home, 3 loading shows or hides progress, 4 errorMessage and 5 status (a
 * string resource) show an error.
 */
public final class NewPasswordObserver implements Observer<Object> {

    public final NewPasswordActivity activity;
    public final int kind;

    public NewPasswordObserver(NewPasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
            case 1:
                if (Boolean.TRUE.equals(value)) {
                    activity.showProgress(false);
                }
                break;
            case 2:
                if (Boolean.TRUE.equals(value)) {
                    activity.showProgress(false);
                    Intent home = new Intent(activity, HomeActivity.class);
                    TaskStackBuilder.create(activity).addNextIntentWithParentStack(home).startActivities();
                    activity.finish();
                }
                break;
            case 3:
                activity.showProgress(Boolean.TRUE.equals(value));
                break;
            case 4:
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
