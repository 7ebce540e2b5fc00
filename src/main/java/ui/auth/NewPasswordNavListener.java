package ui.auth;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.login.NewPasswordActivity;
import edu.renvedex.eureka.modules.login.ResetPasswordActivity;

/**
 * Keeps the password screens' toolbar in step with the shown page. New password, kind 0: the
 * toolbar title is the page's label; kind 1: the back button is hidden while the link is checked.
 * Reset password: the toolbar title is the page's label.
 */
public final class NewPasswordNavListener implements NavController.OnDestinationChangedListener {

    public final Object activity;
    public final int kind;

    public NewPasswordNavListener(NewPasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public NewPasswordNavListener(ResetPasswordActivity activity) {
        this.activity = activity;
        this.kind = 0;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (activity instanceof NewPasswordActivity) {
            NewPasswordActivity newPasswordActivity = (NewPasswordActivity) activity;
            if (kind == 0) {
                newPasswordActivity.binding.toolbar.toolbar.setTitle(destination.getLabel());
            } else {
                boolean checking = destination.getId() == R.id.newPasswordLoadingFragment;
                newPasswordActivity.binding.toolbar.backButton.setVisibility(checking ? View.INVISIBLE : View.VISIBLE);
            }
        } else {
            ((ResetPasswordActivity) activity).binding.toolbar.toolbar.setTitle(destination.getLabel());
        }
    }
}
