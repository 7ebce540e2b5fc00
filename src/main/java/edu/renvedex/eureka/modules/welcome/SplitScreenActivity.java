/*
 * Offers a choice between logging in and signing up, passing along any referral study and rfk code
 * the launching intent carried. goToLogin and goToSignUp are click handlers that take the tapped
 * View, and both forward the same two extras.
 */
package edu.renvedex.eureka.modules.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.login.LoginActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingNameActivity;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.ui.EurekaBaseActivity;

public class SplitScreenActivity extends EurekaBaseActivity {
    public ReferralStudy referralStudy;
    public String rfkCode;

    public SplitScreenActivity() {
        this.referralStudy = null;
    }

    public void goToLogin(View view) {
        Intent myIntent = new Intent(this, LoginActivity.class);
        // The rfk code is forwarded only together with a study; without a study, neither extra is
        // put.
        if (referralStudy != null) {
            myIntent.putExtra("referral_study_obj", referralStudy);
            myIntent.putExtra("rfk", rfkCode);
        }
        startActivity(myIntent);
    }

    public void goToSignUp(View view) {
        Intent myIntent = new Intent(this, OnboardingNameActivity.class);
        if (referralStudy != null) {
            myIntent.putExtra("referral_study_obj", referralStudy);
            myIntent.putExtra("rfk", rfkCode);
        }
        startActivity(myIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_screen);
        // getParcelableExtra returns null when the extra is absent, so both buttons then start
        // their screen without referral data.
        referralStudy = getIntent().getParcelableExtra("referral_study_obj");
        rfkCode = getIntent().getStringExtra("rfk");
        // A non-empty rfk code is also saved to SharedPrefs, so it outlasts this screen.
        if (rfkCode != null && !rfkCode.isEmpty()) {
            SharedPrefs.getInstance().saveString(rfkCode, "rfk");
        }
    }
}
