/*
 * Abstract binding for a new-password form that holds a ResetPasswordViewModel and exposes the
 * password field and the submit button. The constructor receives the input layout and two text
 * views as well but keeps only those two; the subclass supplies setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.ResetPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordInputBinding extends ViewDataBinding {
    public ResetPasswordViewModel viewModel;

    public final TextInputEditText passwordEditText;
    public final Button submitButton;

    public abstract void setViewModel(ResetPasswordViewModel viewModel);

    public PasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout bindingForErrorLocationProblem, TextView text, TextInputEditText etPassword, TextView textView, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEditText = etPassword;
        this.submitButton = button;
    }
}
