/*
 * Handles the security-code validation response. A true result advances the security code screen.
 * A failed request shows a phone-specific parsed error. The spinner is stopped after every
 * response.
 */
package app.onboarding2;

import edu.renvedex.eureka.modules.onboarding.OnboardingSecurityCodeActivity;
import edu.renvedex.eureka.pojos.verification_phones.ValidateCodeResponse;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidateCodeCallback implements Callback<ValidateCodeResponse> {
    // view and presenter references
    public final PhoneVerificationContext context;

    public ValidateCodeCallback(PhoneVerificationContext context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call<ValidateCodeResponse> call, Throwable t) {
        t.printStackTrace();
        ((EurekaBaseActivity) context.view).showProgress(false);
    }

    @Override
    public void onResponse(Call<ValidateCodeResponse> call, Response<ValidateCodeResponse> response) {
        if(response.isSuccessful()) {
            // A false result or an empty body leaves the user on the screen with no message.
            if (response.body() != null && response.body().getResult()) {
                ((OnboardingSecurityCodeActivity) context.view).proceedToNextScreen();
            }
        } else {
            ((EurekaBaseActivity) context.view).showError(NetUtilsKt.parsePhoneError(response).getError());
        }
        ((EurekaBaseActivity) context.view).showProgress(false);


    }
}
