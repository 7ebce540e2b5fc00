package ui.auth;

import androidx.lifecycle.Observer;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.login.NewPasswordLoadingFragment;

/**
 * The token check screen's reactions: kind 0 (tokenValid) goes on to the new password input,
 * kind 1 (passwordReset: the token was rejected) to the token error page.
 */
public final class NewPasswordLoadingObserver implements Observer<Boolean> {

    public final NewPasswordLoadingFragment fragment;
    public final int kind;

    public NewPasswordLoadingObserver(NewPasswordLoadingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        if (!Boolean.TRUE.equals(value) || fragment.navController == null) {
            return;
        }
        if (kind == 0) {
            fragment.navController.navigate(R.id.action_newPasswordLoadingFragment_to_newPasswordInputFragment);
        } else {
            fragment.navController.navigate(R.id.action_newPasswordLoadingFragment_to_tokenErrorFragment);
        }
    }
}
