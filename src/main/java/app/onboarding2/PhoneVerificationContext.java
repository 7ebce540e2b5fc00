package app.onboarding2;

import data.CountryRepository;
import views.SecurityCodeView;

/**
 * Shares the security code view and the repository between the phone verification callbacks.
 */
public class PhoneVerificationContext {

    // view and presenter references
    public final SecurityCodeView view;

    public final CountryRepository presenter;

    public PhoneVerificationContext(SecurityCodeView view, CountryRepository presenter) {
        this.view = view;
        this.presenter = presenter;
    }
}
