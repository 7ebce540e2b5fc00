/*
 * Binds the nav-host layout. mapBindings fills three slots, with slot 1 built from the included
 * toolbar_white_with_icon layout, and this binding then adopts the toolbar binding as a child.
 * Invalidation, pending-work checks and binding execution each also reach the toolbar, so the pair
 * always updates together.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import edu.renvedex.eureka.R;

public class NavHostToolbarBindingImpl extends NavHostToolbarBinding {

    /**
     * Include table for the root view (index 0): its included toolbar layout fills binding slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES = includes;
        includes.layouts[0] = new String[]{"toolbar_white_with_icon"};
        includes.indexes[0] = new int[]{1};
        includes.layoutIds[0] = new int[]{R.layout.toolbar_white_with_icon};
        ID_MAP.put(R.id.nav_host_fragment, 2);
    }

    public NavHostToolbarBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // Three slots: root (0), included toolbar (1), nav_host_fragment (2).
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, ID_MAP));
    }

    private NavHostToolbarBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0 for the toolbar binding, the slot
        // onFieldChange handles.
        super(component, view, 1, (FragmentContainerView) bindings[2], (LinearLayout) bindings[0], (ToolbarBaseBinding) bindings[1]);
        this.rootLayout.setTag(null);
        // Links the included toolbar binding back to this containing binding.
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding's flags are cleared first, then the toolbar runs its own pending work.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the toolbar has work; the toolbar is checked outside the
        // lock.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1 is the one onFieldChange sets.
            this.dirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind also refreshes the toolbar.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean changed = false;
        // Only observer slot 0, the toolbar, is tracked; fieldId 0 (any property changed) sets bit
        // 1, other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarBaseBinding toolbar = (ToolbarBaseBinding) variable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
