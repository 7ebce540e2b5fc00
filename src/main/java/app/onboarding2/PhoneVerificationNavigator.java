/*
 * Moves from phone entry to the security code screen. It stores the entered number and country
 * code id in SharedPrefs, tracks an analytics event and starts OnboardingSecurityCodeActivity. The
 * number is only waited on for a result when verification is mandatory.
 */
package app.onboarding2;

import android.content.Intent;

import com.segment.analytics.Properties;

import app.network.ApiEnvironment;
import edu.renvedex.eureka.modules.onboarding.OnboardingPhoneVerificationActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingSecurityCodeActivity;
import edu.renvedex.eureka.utils.SharedPrefs;
import views.PhoneView;

/**
 * Separate object in charge of navigation related tasks
 */
public class PhoneVerificationNavigator {

    public final ApiEnvironment presenter;
    public final PhoneView activity;

    public PhoneVerificationNavigator(PhoneView activity,
                                      ApiEnvironment presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }


    /**
     * Saves the entered phone data and opens the security code screen
     */
    public static void navigateToSecurityCode(PhoneVerificationNavigator navigator, String phoneNumber,
                                              int phoneCountryCodeId, String countryCodeMobileNumber){
        // Both values are saved before navigating, so the next screen can read them from
        // SharedPrefs.
        SharedPrefs.getInstance().saveString(phoneNumber, "SIGN_UP_MOBILE_NUMBER");
        SharedPrefs.getInstance().saveInt(phoneCountryCodeId, "SIGN_UP_COUNTRY_CODE_ID");

        // This cast requires the navigator's PhoneView to be an
        // OnboardingPhoneVerificationActivity.
        OnboardingPhoneVerificationActivity verificationActivity =
                (OnboardingPhoneVerificationActivity) navigator.activity;

        //Segment tracking
        com.segment.analytics.Analytics analytics = com.segment.analytics.Analytics.with(verificationActivity);
        Properties properties = new Properties();
        properties.putValue("category_id", 1);
        properties.putValue("category_name", "registration");
        properties.putValue("position", 4);
        analytics.track("RegisterUserPhone_SentSMS", properties, null);

        // The status code is stored under ONBOARDING_PHONE_STATUS before the screen changes.
        SharedPrefs.getInstance().saveInt(2001, "ONBOARDING_PHONE_STATUS");
        Intent intent = new Intent(verificationActivity, OnboardingSecurityCodeActivity.class);
        // The referral study is forwarded only when present, so the next screen must handle a
        // missing extra.
        if (verificationActivity.referralStudy != null) {
            intent.putExtra("referral_study_obj", verificationActivity.referralStudy);
        }
        intent.putExtra("SIGN_UP_MOBILE_NUMBER_CODE", countryCodeMobileNumber);
        // The mandatory flag goes to the next screen, where it decides whether a false phone check
        // finishes with result 4000.
        intent.putExtra("IS_VERIFICATION_CODE_FLOW_MANDATORY", verificationActivity.verificationRequired);
        // Request code 16 lets this activity receive the result that the security code screen sets
        // and finishes with.
        if (verificationActivity.verificationRequired)
            verificationActivity.startActivityForResult(intent, 16);
        else
            verificationActivity.startActivity(intent);
    }
}
