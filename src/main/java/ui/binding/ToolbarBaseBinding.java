/*
 * Keeps the back button, action button and Toolbar views that a subclass maps from the toolbar
 * layout. It holds no variables or observed data.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ImageView backButton;
    // The toolbar's action (update) button, which ResetPasswordActivity wires up.
    public final ImageView actionButton;
    public final Toolbar toolbar;

    public ToolbarBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final ImageView unused
            , final ImageView unused2
            , final ImageView backButton
            , final Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        // Taken from the second ImageView argument, which ToolbarBinding fills with the view in
        // slot 3.
        this.actionButton = unused2;
        this.toolbar = toolbar;
    }
}
