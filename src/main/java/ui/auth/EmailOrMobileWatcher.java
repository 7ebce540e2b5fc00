/*
 * Runs after every edit of the login field and saves the text on the activity. It changes the
 * activity's phone-mode flag, layout and formatting watcher only when the text moves between phone
 * and email, so further edits that stay in the same mode change nothing.
 */
package ui.auth;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import edu.renvedex.eureka.modules.login.LoginActivity;

/**
 * Switches the login field between email and phone mode as the user types: text made only of
 * digits and phone punctuation is a phone number (country code shown, number formatted for the
 * selected country); anything else is an email (field restored as it was laid out).
 */
public final class EmailOrMobileWatcher implements TextWatcher {

    public final LoginActivity activity;

    public EmailOrMobileWatcher(LoginActivity activity) {
        this.activity = activity;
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
        // Saved on every edit, even when the mode stays the same.
        activity.savedEmailOrMobile = text;
        // The text must be non-empty, hold only digits, spaces, parentheses, plus, minus or dots,
        // and contain at least one digit: "+1 (555)" is a phone, while "()-" and "a1" are not.
        boolean looksLikePhone = !text.isEmpty() && text.matches("[\\d\\s()+\\-.]+") && text.matches(".*\\d.*");

        if (looksLikePhone && !activity.isPhoneNumberMode) {
            activity.isPhoneNumberMode = true;
            activity.country_code_layout.setVisibility(View.VISIBLE);
            activity.selected_country_code.setVisibility(View.VISIBLE);
            activity.mobile_number_layout.setBackground(activity.onboarding_phone_field_background);
            activity.email_or_mobile_txt.setBackground(activity.right_rounded_background);
            activity.email_or_mobile_txt.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            // The formatter takes the selected country's ISO code at the moment of switching; a
            // later country change does not rebuild it here.
            activity.phoneNumberWatcher = new PhoneNumberFormattingTextWatcher(activity.selectedCountry.getIsoCode());
            activity.email_or_mobile_txt.addTextChangedListener(activity.phoneNumberWatcher);
        } else if (!looksLikePhone && activity.isPhoneNumberMode) {
            activity.isPhoneNumberMode = false;
            // Removed and cleared, so a later switch back to phone mode attaches only one
            // formatter.
            if (activity.phoneNumberWatcher != null) {
                activity.email_or_mobile_txt.removeTextChangedListener(activity.phoneNumberWatcher);
                activity.phoneNumberWatcher = null;
            }
            activity.country_code_layout.setVisibility(View.GONE);
            activity.selected_country_code.setVisibility(View.GONE);
            activity.mobile_number_layout.setBackground(null);
            activity.email_or_mobile_txt.setBackground(activity.emailFieldBackground);
            // Padding is set back from the saved values, because setting a background can change a
            // view's padding.
            activity.email_or_mobile_txt.setPaddingRelative(activity.paddingStart, activity.paddingTop, activity.paddingEnd, activity.paddingBottom);
            activity.email_or_mobile_txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
    }
}
