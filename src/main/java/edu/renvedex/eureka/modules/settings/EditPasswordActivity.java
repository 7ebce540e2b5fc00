/*
 * Lets the user change their password or move to the reset screen. changePassword reads three
 * fields and stops at the first failed check, showing an error and focusing the field to fix. If
 * every check passes, it shows progress and enqueues a change request built from the three
 * strings. The presenter made in onCreate supplies the view and the repository and is the
 * callback's target; the home menu item finishes the screen.
 */
package edu.renvedex.eureka.modules.settings;

import app.api.callbacks.ChangePasswordCallback;
import app.api.callbacks.ChangePasswordDeps;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.ChangePasswordView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.EurekaBaseActivity;
import app.listeners2.MultiClickListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.login.ResetPasswordActivity;
import edu.renvedex.eureka.pojos.users.password.ChangePasswordRequest;

import java.util.Objects;

import app.network.ApiEnvironment;

import app.network.ApiClientFactory;

public class EditPasswordActivity extends EurekaBaseActivity implements ChangePasswordView {
    
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;

    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;

    @BindView(R.id.enter_current_password)
    public TextInputEditText enter_current_password;

    @BindView(R.id.enter_new_password)
    public TextInputEditText enter_new_password;

    @BindView(R.id.confirm_new_password)
    public TextInputEditText confirm_new_password;

    @BindView(R.id.relative_layout_parent)
    public RelativeLayout relativeLayoutParent;

    public ChangePasswordDeps presenter;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        rootView = relativeLayoutParent;

        this.presenter = new ChangePasswordDeps(this, new ApiEnvironment(5));

        toolbar_white_title.setText(R.string.edit_password_title);

        toolbar_teal_back_button_imgv.setOnClickListener(new MultiClickListener(this));
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: empty current, empty
     * new, empty confirmation, new shorter than 4 characters, then mismatch. Example: new "abc"
     * with confirmation "abd" gets the length error, and the mismatch check never runs. Only the
     * new password has a length limit; the current one just has to be non-empty.
     */
    public void changePassword(View view) {
        // requireNonNull throws if a field returns no Editable at all, as opposed to an empty one.
        String currentPass = Objects.requireNonNull(enter_current_password.getText()).toString();
        String newPass = Objects.requireNonNull(enter_new_password.getText()).toString();
        String newPassConfirmation = Objects.requireNonNull(confirm_new_password.getText()).toString();

        if (enter_current_password.length() == 0) {
            showError(getString(R.string.settings_current_password_error_message));
            enter_current_password.requestFocus();
            return;
        }

        if (enter_new_password.length() == 0) {
            showError(getString(R.string.settings_password_error_message));
            enter_new_password.requestFocus();
            return;
        }

        if (confirm_new_password.length() == 0) {
            showError(getString(R.string.settings_password_confirm_error_message));
            confirm_new_password.requestFocus();
            return;
        }

        if (enter_new_password.length() < 4) {
            showError(getString(R.string.passwords_need_to_be_at_least_characters_long));
            enter_new_password.requestFocus();
            return;
        }

        // On a mismatch, focus goes to the new-password field, not to the confirmation field.
        if (!newPass.equals(newPassConfirmation)) {
            showError(getString(R.string.settings_password_match_error_message));
            enter_new_password.requestFocus();
            return;
        }

        ChangePasswordDeps presenter = this.presenter;
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        // All three strings go into the request, the confirmation included.
        ChangePasswordRequest request = new ChangePasswordRequest(currentPass, newPass, newPassConfirmation);
        ApiEnvironment apiService = presenter.repository;
        ChangePasswordCallback callback = new ChangePasswordCallback(presenter);
        // Throws NullPointerException before any request is made if the presenter has no
        // repository.
        Objects.requireNonNull(apiService);
        // A service is created on each call with false and a versioned media type, and enqueue
        // hands the outcome to callback.
        ApiClientFactory.createAuthenticatedService(false, "application/vnd.eureka.v2").changePassword(request).enqueue(callback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the toolbar's up item; it closes this screen, and any other item
        // gets the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Starts ResetPasswordActivity on top of this one, which stays in the back stack.
     */
    public void resetPassword(View view) {
        Intent intent = new Intent(EditPasswordActivity.this, ResetPasswordActivity.class);
        startActivity(intent);
    }
}
