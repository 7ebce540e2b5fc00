/*
 * Binds the password error layout to a ResetPasswordViewModel. descriptionText shows the email,
 * helpText shows the message text, and two index-tagged click listeners set LiveData flags on the
 * model. Model swaps, full invalidation and LiveData change notices only set bits in mDirtyFlags;
 * onFieldChange routes the notices by observer slot. executeBindings later takes and clears those
 * bits. It re-observes the email and messageText LiveData in slots 0 and 1 and writes fresh values
 * only into the views whose bits are set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import edu.renvedex.eureka.R;
import ui.listeners.IndexedClickListener;
import app.account.ResetPasswordViewModel;

public class PasswordErrorBinding extends PasswordErrorBaseBinding implements IndexedClickListener.ClickCallback {

    /**
     * Views without binding expressions, placed in array slots 4 and 5 by mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.password_error_desc_txt, 4);
        viewIds.put(R.id.password_error_help_txt, 5);
    }

    public final View.OnClickListener mFirstClickListener;
    public final View.OnClickListener mSecondClickListener;
    /**
     * Bits: 0x1 email changed, 0x2 messageText changed, 0x4 viewModel replaced, 0x8 full rebind.
     * It starts with every bit set, but the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public PasswordErrorBinding(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: slot 0 is the root layout, slots 1 to 3 are the bound views, and slots 4 and
        // 5 are the views listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private PasswordErrorBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observer slots used in executeBindings. helpText is
        // bindings[1], descriptionText is bindings[2] and actionButton is bindings[3].
        super(bindingComponent, root, 2
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (Button) bindings[3]
        );
        ((RelativeLayout) bindings[0])
                .setTag(null);
        // Clears the tags that mapBindings used to locate these views.
        this.descriptionText.setTag(null);
        this.helpText.setTag(null);
        this.actionButton.setTag(null);
        // Lets the root view be mapped back to this binding object.
        root.setTag(R.id.dataBinding, this);
        // The indices 1 and 2 select the case in onItemClicked. executeBindings attaches the first
        // listener to descriptionText and the second to actionButton.
        mFirstClickListener = new IndexedClickListener(this, 1);
        mSecondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClicked(final int index, final View source) {
        // Each case reads viewModel at click time, so a model set after the listeners were
        // attached is still used. A click with no model does nothing.
        switch (index) {
            case 1: {
                final ResetPasswordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.causesSaved.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                final ResetPasswordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.profileLoaded.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass then
        // sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel viewModel = this.viewModel;
        LiveData<String> viewModelEmail = null;
        String viewModelEmailGetValue = null;
        LiveData viewModelMessageText = null;
        String viewModelMessageTextGetValue = null;

        // 0xf means any of the four bits. 0xd covers email, viewModel and full rebind; 0xe covers
        // messageText, viewModel and full rebind.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // Moves observer slot 0 onto the current email LiveData, or drops it when that
                    // is null. Later email changes reach onFieldChange with slot 0 and set 0x1.
                    updateLiveDataRegistration(0, viewModelEmail);

                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageText
                        viewModelMessageText = viewModel.messageText;
                    }
                    // Slot 1 follows messageText the same way, and its changes set 0x2.
                    updateLiveDataRegistration(1, viewModelMessageText);

                    if (viewModelMessageText != null) {
                        // read viewModel.messageText.getValue()
                        viewModelMessageTextGetValue = (String) viewModelMessageText.getValue();
                    }
            }
        }
        // Listeners are attached only on a full rebind. A viewModel swap does not need them again,
        // because clicks read the field directly.
        if ((dirtyFlags & 0x8L) != 0) {

            this.descriptionText.setOnClickListener(mFirstClickListener);
            this.actionButton.setOnClickListener(mSecondClickListener);
        }
        // Example: an email change sets only 0x1. 0x1 & 0xd is nonzero, so descriptionText
        // updates; 0x1 & 0xe is zero, so helpText is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.helpText, viewModelMessageTextGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            // Any set bit counts as pending, including a full rebind that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Assigns instead of OR-ing, because 0x8 alone already selects every branch of
            // executeBindings.
            mDirtyFlags = 0x8L;

        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for email, 1 for
        // messageText. A true result requests a rebind.
        switch (localFieldId) {

            case 0: {

                return onChangeViewModelEmail((LiveData) object, fieldId);
            }
            case 1: {

                return onChangeViewModelMessageText((LiveData) object, fieldId);
            }
        }
        return false;
    }

    // fieldId 0 stands for any change of the observed object
    private boolean onChangeViewModelEmail(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageText(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final ResetPasswordViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces the viewModel variable (id 1, as in setVariable) to property observers before
        // the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // The layout's only variable is viewModel (id 1).
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (variableId == 1) {
            setViewModel((ResetPasswordViewModel) variable);
            return true;
        }
        return false;
    }
}
