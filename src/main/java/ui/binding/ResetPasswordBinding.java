/*
 * Abstract binding for the reset-code entry screen; it holds a ForgotPasswordViewModel and ten
 * views. Most fields take the parameter their name suggests, but messageText and helperText come
 * from textView and textView2. The subclass must implement setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.ForgotPasswordViewModel;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    public ForgotPasswordViewModel viewModel;
    public final TextView descriptionText;
    public final View errorView;
    public final EditText codeEditText;
    public final ImageView errorImage;
    public final LinearLayout primaryLayout;
    public final LinearLayout secondaryLayout;
    public final LinearLayout tertiaryLayout;
    public final TextView messageText;
    public final TextView helperText;
    public final Button submitButton;

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);

    /**
     * Positional: twelve views follow localFieldCount, and resetPasswordErrorText and
     * resetPasswordTitleTxt are accepted but not stored, so a subclass must keep this exact order.
     */
    public ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView resetPasswordDescTxt, View secondaryErrorView, EditText resetPasswordCodeEditText, ImageView resetPasswordErrorImage, LinearLayout primaryLayout, LinearLayout secondaryLayout2, LinearLayout tertiaryLayout2, TextView resetPasswordErrorText, TextView resetPasswordTitleTxt, TextView textView, TextView textView2, Button submitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = resetPasswordDescTxt;
        this.errorView = secondaryErrorView;
        this.codeEditText = resetPasswordCodeEditText;
        this.errorImage = resetPasswordErrorImage;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout2;
        this.tertiaryLayout = tertiaryLayout2;
        this.messageText = textView;
        this.helperText = textView2;
        this.submitButton = submitBtn;
    }
}
