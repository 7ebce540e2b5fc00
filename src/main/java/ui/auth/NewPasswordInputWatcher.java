/*
 * Enables or disables the submit button from the field's length after each edit, so any text, even
 * spaces only, counts as filled.
 */
package ui.auth;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.login.NewPasswordInputFragment;

/**
 * Turns the new password's submit button on once something is typed, and off again when the
 * field is emptied.
 */
public final class NewPasswordInputWatcher implements TextWatcher {

    public final NewPasswordInputFragment fragment;

    public NewPasswordInputWatcher(NewPasswordInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            // The colour is set here before the button is enabled; turning it off is left to the
            // fragment's disableSubmitButton.
            fragment.binding.submitButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.seafoamBlue));
            fragment.binding.submitButton.setEnabled(true);
        } else {
            // Reached when the field is empty, for example after the last character is deleted.
            fragment.disableSubmitButton();
        }
    }
}
