package ui.auth;

import android.view.View;

import androidx.lifecycle.Observer;

import edu.renvedex.eureka.modules.login.ResetPasswordConfirmationFragment;

/**
 * The reset confirmation page's reactions: kind 0 (timerText) shows the wait before another
 * message can be sent, kind 1 (timerFinished) ends it and lets the user resend, kind 2
 * (reminderShown2) shows the reminder note, kind 3 (messageSent) shows the server's message, kind
 * 4 (codeSent) turns the resend action off while the new request runs.
 */
public final class ResetPasswordConfirmationObserver implements Observer<Object> {

    public final ResetPasswordConfirmationFragment fragment;
    public final int kind;

    public ResetPasswordConfirmationObserver(ResetPasswordConfirmationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                if (value != null) {
                    fragment.binding.counterText.setVisibility(View.VISIBLE);
                    fragment.binding.counterText.setText((String) value);
                    fragment.binding.actionText.setEnabled(false);
                }
                break;
            case 1:
                if (Boolean.TRUE.equals(value)) {
                    fragment.binding.counterText.setVisibility(View.GONE);
                    fragment.binding.actionText.setEnabled(true);
                }
                break;
            case 2:
                fragment.binding.infoLayout.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 3:
                if (Boolean.TRUE.equals(value)) {
                    fragment.binding.descriptionText.setText(fragment.viewModel.messageText.getValue());
                    fragment.binding.actionText.setEnabled(true);
                }
                break;
            default:
                if (Boolean.TRUE.equals(value)) {
                    fragment.binding.actionText.setEnabled(false);
                }
                break;
        }
    }
}
