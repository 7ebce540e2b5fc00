/*
 * Holds the security-code view and the ApiEnvironment presenter together, so the
 * phone-verification callbacks can reach the screen.
 */
package app.onboarding2;

import app.network.ApiEnvironment;
import views.SecurityCodeView;

public class PhoneVerificationContext {

    // view and presenter references
    public final SecurityCodeView view;

    public final ApiEnvironment presenter;

    public PhoneVerificationContext(SecurityCodeView view, ApiEnvironment presenter) {
        this.view = view;
        this.presenter = presenter;
    }
}
