/*
 * Binds the new-password form in both directions: a rebind copies the view model's passwordField
 * into the edit text, and edits flow back through an inverse listener. Submit clicks arrive
 * through an IndexedClickListener as onItemClicked, which checks the length and sends a reset
 * request built from the password and the view model's code. Dirty bits: 1 for a passwordField
 * change, 2 for a new view model, 4 for a full invalidation that also installs the listeners.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.NewPasswordCallback;
import app.account.ResetPasswordViewModel;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.network.ApiEnvironment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.forgot_password.NewPassword;

import ui.listeners.IndexedClickListener;

import app.network.ApiClientFactory;

public class PasswordInputBindingImpl extends PasswordInputBinding implements IndexedClickListener.ClickCallback {

    public static final SparseIntArray ID_MAP = new SparseIntArray();
    /**
     * Runs on each text change and copies the edit text into passwordField; it does nothing when
     * there is no view model or no field.
     */
    public InverseBindingListener textWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordfieldF = PasswordInputBindingImpl.this.passwordEditText.getText().toString();
            ResetPasswordViewModel resetPasswordViewModel = PasswordInputBindingImpl.this.viewModel;
            if (resetPasswordViewModel != null) {
                ObservableField<String> passwordField = resetPasswordViewModel.passwordField;
                if (passwordField != null) {
                    passwordField.set(passwordfieldF);
                }
            }
        }
    };
    public long dirtyFlags = -1;
    public final View.OnClickListener clickListener;

    static {
        ID_MAP.put(R.id.new_password_title_txt, 3);
        ID_MAP.put(R.id.etPasswordLayout, 4);
        ID_MAP.put(R.id.new_password_desc_txt, 5);
    }

    public PasswordInputBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, ID_MAP));
    }

    private PasswordInputBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // localFieldCount 1 gives one observer slot, used for passwordField.
        super(component, view, 1, (TextInputLayout) bindings[4], (TextView) bindings[5], (TextInputEditText) bindings[1], (TextView) bindings[3], (Button) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.passwordEditText.setTag(null);
        this.submitButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Index 1 is handed back to onItemClicked, which ignores it.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        String passwordfieldF = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResetPasswordViewModel resetPasswordViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any of them re-reads the field; e.g. after setViewModel
        // the flags are 2, 2 & 7 is 2 and the text is refreshed, but 2 & 4 is 0, so the listeners
        // are not reinstalled.
        long changedFlags = dirtyFlags2 & 7;
        if (changedFlags != 0) {
            ObservableField<String> passwordField = resetPasswordViewModel != null ? resetPasswordViewModel.passwordField : null;
            // Points observer slot 0 at the current field, or clears it when null, so later
            // changes to the field reach onFieldChange.
            updateRegistration(0, passwordField);
            if (passwordField != null) {
                passwordfieldF = passwordField.get();
            }
        }
        if (changedFlags != 0) {
            // With no view model or field, the text is set to null.
            TextViewBindingAdapter.setText(this.passwordEditText, passwordfieldF);
        }
        // Listeners are installed only on a full invalidation, which the constructor triggers
        // once.
        if ((dirtyFlags2 & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, this.textWatcherListener);
            this.submitButton.setOnClickListener(this.clickListener);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<String> passwordField = (ObservableField<String>) variable;
        // fieldId 0 means the observable's value changed as a whole; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property id 1 is the viewModel variable, the same id setVariable accepts.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void onItemClicked(int i, View view) {
        boolean hasViewModel;
        ResetPasswordViewModel resetPasswordViewModel = this.viewModel;
        if (resetPasswordViewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }
        if (hasViewModel) {
            // Passwords under 4 characters post an error string id to status and stop; e.g. "abc"
            // has length 3 and is rejected, "abcd" goes on.
            if (resetPasswordViewModel.passwordField.get().length() < 4) {
                resetPasswordViewModel.status.setValue(R.string.passwords_need_to_be_at_least_characters_long);
                return;
            }
            // loading is set true before the request is built; NewPasswordCallback gets the view
            // model so it can report the outcome there.
            resetPasswordViewModel.loading.setValue(Boolean.TRUE);
            NewPassword newPassword = new NewPassword();
            newPassword.setPassword(resetPasswordViewModel.passwordField.get());
            // The reset token is whatever code holds at click time.
            newPassword.setResetPasswordToken(resetPasswordViewModel.code.getValue());
            ApiEnvironment apiProvider = resetPasswordViewModel.apiProvider;
            NewPasswordCallback callback = new NewPasswordCallback(resetPasswordViewModel);
            // A fresh client is created for each click, and the header value from apiProvider is
            // sent with the body.
            ApiClientFactory.create(false, null).resetPassword(apiProvider.getHeaderValue(), newPassword).enqueue(callback);
        }
    }

    // The layout's only variable is viewModel (id 1).
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ResetPasswordViewModel) variable);
            return true;
        }
        return false;
    }
}
