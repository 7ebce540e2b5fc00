/*
 * Gives the data binding library the binding for each data-bound layout. getLayoutId turns the tag
 * on an inflated root view into a layout id, and getDataBinder turns that id into the matching
 * binding class. convertBrIdToString names the binding variables by id.
 */
package androidx.databinding;

import android.view.View;

import edu.renvedex.eureka.R;

import ui.binding.AnimationBindingImpl;
import ui.binding.NavHostToolbarBindingImpl;
import ui.binding.PasswordErrorBinding;
import ui.binding.PasswordInputBindingImpl;
import ui.binding.ResetConfirmationBindingImpl;
import ui.binding.ResetPhoneBinding;
import ui.binding.ToolbarBinding;
import ui.binding.ToolbarNavBindingImpl;

/**
 * The layout-to-binding map the data binding build step generates for an app: DataBindingUtil
 * asks it for the binding class of each data-bound layout (the password reset screens and their
 * toolbar).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Compares against each known layout id in turn. Each layout has exactly one binding
        // class, built on the given root view.
        if (layoutId == R.layout.activity_reset_password) {
            return new ToolbarNavBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_new_password) {
            return new NavHostToolbarBindingImpl(component, view);
        } else if (layoutId == R.layout.toolbar_white_with_icon) {
            return new ToolbarBinding(component, view);
        } else if (layoutId == R.layout.fragment_new_password_input) {
            return new PasswordInputBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_new_password_loading) {
            return new AnimationBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_reset_password_confirmation) {
            return new ResetConfirmationBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_reset_password_main) {
            return new ResetPhoneBinding(component, view);
        } else if (layoutId == R.layout.fragment_token_error) {
            return new PasswordErrorBinding(component, view);
        }
        // Any other layout has no data binding here.
        return null;
    }

    // None of these layouts has a merge root, so no binding spans several views.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    // Maps a root view's "layout/<name>_0" tag to its layout id.
    @Override
    public int getLayoutId(String tag) {
        // A null tag or a tag without the "layout/" prefix maps to 0, which means no data-bound
        // layout.
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        // Only the "_0" form of each tag is recognised. For example,
        // "layout/fragment_token_error_0" gives R.layout.fragment_token_error.
        switch (tag) {
            case "layout/activity_reset_password_0":
                return R.layout.activity_reset_password;
            case "layout/activity_new_password_0":
                return R.layout.activity_new_password;
            case "layout/toolbar_white_with_icon_0":
                return R.layout.toolbar_white_with_icon;
            case "layout/fragment_new_password_input_0":
                return R.layout.fragment_new_password_input;
            case "layout/fragment_new_password_loading_0":
                return R.layout.fragment_new_password_loading;
            case "layout/fragment_reset_password_confirmation_0":
                return R.layout.fragment_reset_password_confirmation;
            case "layout/fragment_reset_password_main_0":
                return R.layout.fragment_reset_password_main;
            case "layout/fragment_token_error_0":
                return R.layout.fragment_token_error;
            default:
                return 0;
        }
    }

    // The only bindable variable of these layouts (BR.viewModel).
    @Override
    public String convertBrIdToString(int id) {
        // Id 0 is the library's "_all" entry. Id 2 is "viewModel", and every other id returns
        // null.
        return id == 2 ? "viewModel" : (id == 0 ? "_all" : null);
    }
}
