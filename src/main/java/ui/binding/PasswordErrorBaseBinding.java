/*
 * Base for the password error layout's binding. It keeps the description text, help text and
 * action button views and the ResetPasswordViewModel variable. Subclasses implement setViewModel
 * to store the model and schedule a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.ResetPasswordViewModel;

public abstract class PasswordErrorBaseBinding extends ViewDataBinding {

    /**
     * Read at click time and during each binding pass; subclasses assign it in setViewModel.
     */
    public ResetPasswordViewModel viewModel;
    public final TextView descriptionText;
    public final TextView helpText;
    public final Button actionButton;

    public PasswordErrorBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final TextView unused
            , final TextView descriptionText
            , final TextView unused2
            , final TextView helpText
            , final Button actionButton
    ) {
        // localFieldCount is the number of LiveData observer slots the subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.helpText = helpText;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(final ResetPasswordViewModel viewModel);
}
