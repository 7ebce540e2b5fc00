/*
 * Binds the animation layout: it maps a two-slot view tree, registers itself on the root and keeps
 * a dirty-flag word. The layout has no variables or observed fields, so running the bindings only
 * clears that word.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import edu.renvedex.eureka.R;

public class AnimationBindingImpl extends AnimationBinding {

    /**
     * Maps animation_view to binding slot 1; slot 0 is the root, cast to RelativeLayout in the
     * constructor.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1;

    static {
        ID_MAP.put(R.id.animation_view, 1);
    }

    public AnimationBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // Two slots: the root plus the animation view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, ID_MAP));
    }

    private AnimationBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (LottieAnimationView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag, so lookups by view find it.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
