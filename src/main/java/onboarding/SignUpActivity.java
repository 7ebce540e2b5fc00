package onboarding;

import android.content.Intent;
import android.os.Bundle;

import app.onboarding2.SignUpContext;
import edu.renvedex.eureka.modules.onboarding.OnboardingChooseYourCauses;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.SharedPrefs;
import views.SignUpView;

import java.util.HashMap;

/**
 * Base of the sign-up steps that create the account (name step for a test user, password step).
 * It keeps the referred study passed between the steps and, once the account exists, moves on to
 * choosing causes.
 */
public abstract class SignUpActivity extends OnboardingBaseActivity implements SignUpView {

    // The study the user was referred to; null without a referral.
    public ReferralStudy referralStudy = null;
    // Cause id -> selected, handed on to the sharing preferences step.
    public HashMap<Integer, Boolean> selectedCauses = new HashMap<>();
    public SignUpContext presenter;
    // Country id of a generated test user: the United States, the sign-up default.
    public int countryCode = 239;
    // Referral key (rfk) sent with the new account; empty without a referral.
    public String referralCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        referralCode = SharedPrefs.getInstance().getString("rfk");
    }

    /**
     * The account has been created and the session stored: the user goes on to choose causes,
     * taking the referral along.
     */
    public void proceedToNextScreen() {
        showProgress(false);
        Intent intent = new Intent(this, OnboardingChooseYourCauses.class);
        if (referralStudy != null) {
            intent.putExtra("referral_study_obj", referralStudy);
        }
        startActivity(intent);
    }
}
