/*
 * Handles the reply to a phone verification request. A success with a body passes the returned
 * code, the phone and the request code to PhoneVerificationNavigator.navigateToSecurityCode. An
 * error reply shows either the already-registered prompt or the server's first error text.
 * Progress is hidden on each path.
 */
package app.onboarding2;

import edu.renvedex.eureka.modules.onboarding.OnboardingPhoneVerificationActivity;
import edu.renvedex.eureka.pojos.error.APIPhoneError;
import edu.renvedex.eureka.pojos.error.PhoneError;
import edu.renvedex.eureka.pojos.verification_phones.VerificationPhones;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneVerifyCallback implements Callback<VerificationPhones> {

    public final PhoneVerificationNavigator holder;
    /**
     * requestCode and phone are carried from the request and passed through unchanged to
     * navigateToSecurityCode.
     */
    public final int requestCode;
    public final String phone;

    public PhoneVerifyCallback(PhoneVerificationNavigator holder, String phone, int requestCode) {
        this.holder = holder;
        this.phone = phone;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(
        Call<VerificationPhones> call, Response<VerificationPhones> response
    ) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                VerificationPhones verificationPhones = response.body();
                PhoneVerificationNavigator.navigateToSecurityCode(
                    holder,
                    phone,
                    requestCode,
                    verificationPhones.getCode()
                );
            } else {
                APIPhoneError error = NetUtilsKt.parsePhoneError(response);
                // Only the first error is inspected. The code phone_taken selects the dedicated
                // already-registered prompt, and any other code shows that error's own message.
                if (error.getErrors().get(0).getCode().equals("phone_taken")) {
                    ((OnboardingPhoneVerificationActivity) holder.activity).showAlreadyRegisteredError(null);
                } else {
                    ((OnboardingPhoneVerificationActivity) holder.activity).showError(error.getErrors().get(0).getMessage());
                }
            }

            ((EurekaBaseActivity) holder.activity).showProgress(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
            ((EurekaBaseActivity) holder.activity).showProgress(false);
            ((OnboardingPhoneVerificationActivity) holder.activity).showError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<VerificationPhones> call, Throwable t) {
        // Network failures are only logged and progress hidden, with no message.
        t.printStackTrace();
        ((EurekaBaseActivity) holder.activity).showProgress(false);
    }
}
