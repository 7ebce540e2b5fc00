/*
 * Handles the check of whether a phone number is already registered. A true result advances the
 * security code screen. A false result either returns result 4000 to the caller, when verification
 * is required, or logs an analytics error event and opens the already-registered screen with the
 * phone number. Error responses show the parsed API error. The spinner is stopped after every
 * response.
 */
package app.onboarding2;

import android.content.Intent;

import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.onboarding.OnboardingAlreadyRegisteredActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingSecurityCodeActivity;
import edu.renvedex.eureka.pojos.verification_phones.ValidateCodeResponse;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view in the PhoneVerificationContext must be an OnboardingSecurityCodeActivity for the
 * successful branches.
 */
public class PhoneAlreadyUsedCallback implements Callback<ValidateCodeResponse> {
    // view and presenter references
    public final PhoneVerificationContext context;
    public final String phone;

    public PhoneAlreadyUsedCallback(PhoneVerificationContext context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public void onFailure(Call<ValidateCodeResponse> call, Throwable t) {
        t.printStackTrace();
        ((EurekaBaseActivity) context.view).showProgress(false);
    }

    @Override
    public void onResponse(Call<ValidateCodeResponse> call, Response<ValidateCodeResponse> response) {
        // A successful response with a null body does nothing except stop the spinner at the end.
        if(response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().getResult()) {
                    ((OnboardingSecurityCodeActivity) context.view).proceedToNextScreen();
                } else {
                    OnboardingSecurityCodeActivity activity = (OnboardingSecurityCodeActivity) context.view;
                    if (activity.verificationRequired) {
                        // In the mandatory flow, the caller started this screen with
                        // startActivityForResult (request 16 in PhoneVerificationNavigator), so
                        // 4000 is delivered back to it.
                        activity.setResult(4000);
                        activity.finish();
                    } else {
                        //Segment tracking
                        com.segment.analytics.Analytics analytics = com.segment.analytics.Analytics.with(activity);
                        Properties properties = new Properties();
                        // The tracked error text is read from a string resource, so it follows the
                        // device language.
                        properties.putValue("Error", activity.getString(R.string.onboarding_phone_already_used_error));
                        properties.putValue("category_id", 1);
                        properties.putValue("category_name", "registration");
                        analytics.track("RegisterUserPhone_Error", properties, null);
                        Intent intent = new Intent(activity, OnboardingAlreadyRegisteredActivity.class);
                        // The phone number travels to the already-registered screen under the same
                        // key SharedPrefs uses for the sign-up number.
                        intent.putExtra("SIGN_UP_MOBILE_NUMBER", phone);
                        activity.startActivity(intent);
                    }
                }
            }
        } else {
            ((EurekaBaseActivity) context.view).showError(NetUtilsKt.parseApiError(response).getError());
        }
        ((EurekaBaseActivity) context.view).showProgress(false);
    }
}
