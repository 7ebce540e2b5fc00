package ui.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import edu.renvedex.eureka.modules.login.ResetPasswordMainFragment;

/**
 * Keeps the reset request's identifier in the view model as it is typed. Text made only of digits
 * and phone punctuation is a phone number: the country button appears beside it; anything else is
 * an email and the field is restored as laid out. The button is on only with some text.
 */
public final class ResetPasswordMainWatcher implements TextWatcher {

    public final ResetPasswordMainFragment fragment;

    public ResetPasswordMainWatcher(ResetPasswordMainFragment fragment) {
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
        String text = editable.toString();
        fragment.viewModel.identifier.setValue(text.trim());
        fragment.binding.submitButton.setEnabled(!text.trim().isEmpty());

        boolean looksLikePhone = !text.isEmpty() && text.matches("[\\d\\s()+\\-.]+") && text.matches(".*\\d.*");
        if (looksLikePhone && !fragment.isPhoneFlow) {
            fragment.isPhoneFlow = true;
            fragment.phoneNumber = text;
            fragment.binding.messageText.setVisibility(View.VISIBLE);
            fragment.binding.helperText.setVisibility(View.VISIBLE);
            fragment.binding.errorView.setVisibility(View.VISIBLE);
            fragment.binding.codeEditText.setBackground(fragment.roundedBackground);
            fragment.binding.codeEditText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        } else if (!looksLikePhone && fragment.isPhoneFlow) {
            fragment.isPhoneFlow = false;
            fragment.binding.messageText.setVisibility(View.GONE);
            fragment.binding.helperText.setVisibility(View.GONE);
            fragment.binding.errorView.setVisibility(View.GONE);
            fragment.binding.codeEditText.setBackground(fragment.defaultBackground);
            fragment.binding.codeEditText.setPaddingRelative(fragment.paddingStart, fragment.paddingTop, fragment.paddingEnd, fragment.paddingBottom);
            fragment.binding.codeEditText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else if (looksLikePhone) {
            fragment.phoneNumber = text;
        }
    }
}
