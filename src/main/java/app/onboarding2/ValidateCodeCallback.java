package app.onboarding2;

import edu.renvedex.eureka.modules.onboarding.OnboardingSecurityCodeActivity;
import edu.renvedex.eureka.pojos.verification_phones.ValidateCodeResponse;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

/**
 * Proceeds only when the body reports a true result.
 */
public class ValidateCodeCallback implements b_2<ValidateCodeResponse> {
    // view and presenter references
    public final PhoneVerificationContext context;

    public ValidateCodeCallback(PhoneVerificationContext context) {
        this.context = context;
    }

    @Override
    public void onFailure(a_2<ValidateCodeResponse> call, Throwable t) {
        t.printStackTrace();
        ((EurekaBaseActivity) context.view).showProgress(false);
    }

    @Override
    public void onResponse(a_2<ValidateCodeResponse> call, q_2<ValidateCodeResponse> response) {
        // Error bodies here go through parsePhoneError, while the other callbacks use
        // parseApiError.
        if(response.b()) {
            // A false or missing result leaves the user on the screen with no error shown; only
            // progress is hidden.
            if (response.b != null && response.b.getResult()) {
                ((OnboardingSecurityCodeActivity) context.view).proceedToNextScreen();
            }
        } else {
            ((EurekaBaseActivity) context.view).showError(NetUtilsKt.parsePhoneError(response).getError());
        }
        ((EurekaBaseActivity) context.view).showProgress(false);


    }
}
