package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import edu.renvedex.eureka.R;

public class NavHostToolbarBindingImpl extends NavHostToolbarBinding {

    public static final ViewDataBinding.e_2 INCLUDES;
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    /**
     * Bit 0 (1) marks a change in the included toolbar, and bit 1 (2) requests a full rebind.
     * Every bit starts set.
     */
    public long dirtyFlags = -1;

    static {
        // Three binding slots: the root at 0, the included toolbar at 1, and the fragment
        // container at 2 through ID_MAP.
        ViewDataBinding.e_2 includes = new ViewDataBinding.e_2(3);
        INCLUDES = includes;
        includes.a[0] = new String[]{"toolbar_white_with_icon"};
        includes.b[0] = new int[]{1};
        includes.c[0] = new int[]{R.layout.toolbar_white_with_icon};
        ID_MAP.put(R.id.nav_host_fragment, 2);
    }

    public NavHostToolbarBindingImpl(androidx.databinding.f_2 component, View view) {
        Object[] bindings = ViewDataBinding.l(component, view, 3, INCLUDES, ID_MAP);
        super(component, view, 1, (FragmentContainerView) bindings[2], (LinearLayout) bindings[0], (ToolbarBaseBinding) bindings[1]);
        this.rootLayout.setTag(null);
        // Links the included toolbar binding back to this containing binding.
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.o = this;
        }
        view.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.toolbar.f();
    }

    @Override
    public boolean h() {
        // Changes are pending if either this binding or the included toolbar still has unapplied
        // ones.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.h()) {
            return true;
        }
        return false;
    }

    @Override
    public void i() {
        synchronized (this) {
            // Only the full-rebind bit is set here. The included toolbar is invalidated separately
            // on the next line.
            this.dirtyFlags = 2;
        }
        this.toolbar.i();
        p();
    }

    @Override
    public boolean m(int localFieldId, Object variable, int fieldId) {
        boolean changed = false;
        // Local field 0, the toolbar, is the only observed field.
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
}
