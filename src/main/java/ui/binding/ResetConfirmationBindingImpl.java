/*
 * Binds the reset-confirmation screen, whose only wired behavior is the action text. After a full
 * invalidation it gets a click listener that routes to onItemClicked, which counts an attempt,
 * marks the code as sent and has the view model send the reset request again. The view model is
 * stored, but executeBindings never reads it, so setting it only schedules a rebind.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.ForgotPasswordViewModel;

import edu.renvedex.eureka.R;

import ui.listeners.IndexedClickListener;

public class ResetConfirmationBindingImpl extends ResetConfirmationBinding implements IndexedClickListener.ClickCallback {

    /**
     * Slots 2 to 7 by view id; slot 0 is the root and slot 1 the action text, neither listed here.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;
    public final View.OnClickListener clickListener;

    static {
        ID_MAP.put(R.id.reset_password_confirmation_image, 2);
        ID_MAP.put(R.id.title_txt, 3);
        ID_MAP.put(R.id.description_txt, 4);
        ID_MAP.put(R.id.info_layout, 5);
        ID_MAP.put(R.id.info_icon, 6);
        ID_MAP.put(R.id.counter_txt, 7);
    }

    public ResetConfirmationBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, ID_MAP));
    }

    private ResetConfirmationBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // localFieldCount 0: nothing is observed, which is why onFieldChange always returns false.
        super(component, view, 0, (TextView) bindings[7], (TextView) bindings[4], (ImageView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.actionText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Index 1 is passed back to onItemClicked, which ignores it.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll; bit 1 from setViewModel attaches nothing.
        if ((dirtyFlags2 & 2) != 0) {
            this.actionText.setOnClickListener(this.clickListener);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 2 is the viewModel variable, the id setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClicked(int i, View view) {
        boolean hasViewModel;
        ForgotPasswordViewModel forgotPasswordViewModel = this.viewModel;
        if (forgotPasswordViewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }
        if (hasViewModel) {
            // attempts is incremented before the request, e.g. from 0 to 1 on the first resend;
            // with no view model the click does nothing.
            forgotPasswordViewModel.attempts = forgotPasswordViewModel.attempts + 1;
            forgotPasswordViewModel.codeSent.setValue(Boolean.TRUE);
            forgotPasswordViewModel.sendResetRequest();
        }
    }

    // The layout's only variable is viewModel (id 2).
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setViewModel((ForgotPasswordViewModel) variable);
            return true;
        }
        return false;
    }
}
