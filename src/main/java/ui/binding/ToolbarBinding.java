/*
 * Maps the toolbar layout's views into the base class's fields. The layout has no variables and no
 * observed data. The dirty flag only records that a pass is due: invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.renvedex.eureka.R;

public class ToolbarBinding extends ToolbarBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 3 receive the three image views by id; slot 0 is the root Toolbar.
        viewIds.put(R.id.toolbar_teal_back_button_imgv, 1);
        viewIds.put(R.id.imageView_center_icon, 2);
        viewIds.put(R.id.imageView_toolbar_customizable_update_button, 3);
    }

    public long mDirtyFlags = -1L;

    public ToolbarBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ToolbarBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // No observer slots, since nothing here is bound to data. Slot 2 is passed first, slot 3
        // second and slot 1 as the back button.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (Toolbar) bindings[0]
        );
        // Clears the root Toolbar's tag; the child views were found by id.
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to push into the views. The pass only marks the binding clean, so
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            mDirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No LiveData is observed, so no change notice can request a rebind.
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
