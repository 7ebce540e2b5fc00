/*
 * Handles the response to a resend-code request. It stops the spinner and, on success with a body,
 * shows the "new code" confirmation on the security code screen. Error responses show the parsed
 * API error.
 */
package app.onboarding2;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.onboarding.OnboardingSecurityCodeActivity;
import edu.renvedex.eureka.pojos.verification_phones.VerificationPhones;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResendCodeCallback implements Callback<VerificationPhones> {
    // view and presenter references
    public final PhoneVerificationContext context;

    public ResendCodeCallback(PhoneVerificationContext context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call<VerificationPhones> call, Throwable t) {
        t.printStackTrace();
        ((EurekaBaseActivity) context.view).showProgress(false);
    }

    @Override
    public void onResponse(Call<VerificationPhones> call, Response<VerificationPhones> response) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        if(response.isSuccessful()) {
            VerificationPhones phone = response.body();
            // A successful response with no body shows nothing to the user.
            if ( phone !=null) {
                phone.getCode();
                // This cast requires the view to be an OnboardingSecurityCodeActivity.
                OnboardingSecurityCodeActivity activity = (OnboardingSecurityCodeActivity) context.view;
                activity.showSuccess(activity.getString(R.string.we_texted_you_a_new_code));
            }
        }
        else
            ((EurekaBaseActivity) context.view).showError(NetUtilsKt.parseApiError(response).getError());
    }
}
