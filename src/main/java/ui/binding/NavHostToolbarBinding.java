/*
 * Abstract binding for a layout that puts a fragment container under an included toolbar; it keeps
 * the root LinearLayout and the toolbar's own binding, while the container view is passed in but
 * not stored.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class NavHostToolbarBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ToolbarBaseBinding toolbar;

    public NavHostToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView bindingForErrorLocationProblem, LinearLayout text2, ToolbarBaseBinding bindingForNavController) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = text2;
        this.toolbar = bindingForNavController;
    }
}
