/*
 * Abstract binding for the reset-confirmation screen; it holds a ForgotPasswordViewModel and keeps
 * seven views. Constructor parameter names do not match the fields they fill (title goes to
 * counterText, text3 to infoIcon, bindingForNavController to titleText), so go by argument
 * position when changing it.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.ForgotPasswordViewModel;

public abstract class ResetConfirmationBinding extends ViewDataBinding {
    public ForgotPasswordViewModel viewModel;

    public final TextView actionText;
    public final ImageView confirmationImage;
    public final LinearLayout infoLayout;
    public final TextView titleText;

    public final TextView counterText;

    public final TextView descriptionText;
    public final ImageView infoIcon;

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);

    public ResetConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView text, ImageView text3, LinearLayout bindingForErrorLocationProblem, TextView textView, ImageView resetPasswordConfirmationImage, TextView bindingForNavController) {
        super(_bindingComponent, _root, _localFieldCount);
        this.counterText = title;
        this.descriptionText = text;
        this.infoIcon = text3;
        this.infoLayout = bindingForErrorLocationProblem;
        this.actionText = textView;
        this.confirmationImage = resetPasswordConfirmationImage;
        this.titleText = bindingForNavController;
    }
}
