/*
 * Security-code step of onboarding: shows the code entry field and decides where the user goes
 * next. onCreate reads the phone number and country code id stored by the phone screen, builds a
 * PhoneVerificationContext presenter, colours part of the info text and attaches the click and
 * text listeners. proceedToNextScreen then branches on the IS_VERIFICATION_CODE_FLOW_MANDATORY
 * extra: either to the home screen as a fresh task, or on to OnboardingPasswordActivity.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.core.app.TaskStackBuilder;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.onboarding.SecurityCodeClickListener;
import app.onboarding.SecurityCodeTextWatcher;
import app.onboarding2.PhoneVerificationContext;
import app.ui.EurekaBaseActivity;
import androidx.core.content.ContextCompat;
import app.network.ApiEnvironment;
import views.SecurityCodeView;

public class OnboardingSecurityCodeActivity extends EurekaBaseActivity implements SecurityCodeView {

    public static final int DEFAULT_VALUE = 0;

    public PhoneVerificationContext presenter;
    public String phoneNumber;
    public int countryCodeId;
    /**
     * False when the extra is absent, which sends proceedToNextScreen down the password branch.
     */
    public boolean verificationRequired;

    //bind views
    @BindView(R.id.toolbar_teal)
    public Toolbar toolbar_teal;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;
    @BindView(R.id.security_code_txt)
    public EditText security_code_txt;
    @BindView(R.id.activity_sign_up_first)
    public RelativeLayout activity_sign_up_first;
    @BindView(R.id.security_code_info_txt)
    public TextView security_code_info_txt;

    @BindString(R.string.security_code_info)
    public String mSecurityCodeInfo;

    public ReferralStudy referralStudy = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_security_code);
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = activity_sign_up_first;
        presenter = new PhoneVerificationContext(this, new ApiEnvironment(2));
        phoneNumber = SharedPrefs.getInstance().getString("SIGN_UP_MOBILE_NUMBER");
        countryCodeId = SharedPrefs.getInstance().getInt("SIGN_UP_COUNTRY_CODE_ID");
        verificationRequired = getIntent().getBooleanExtra("IS_VERIFICATION_CODE_FLOW_MANDATORY", false);
        if (countryCodeId == DEFAULT_VALUE) {
            countryCodeId = SharedPrefs.getInstance().getInt("SIGN_UP_COUNTRY_CODE_ID");

        }

        // highlight the text from "resend" up to the last character
        SpannableString spannableString = new SpannableString(mSecurityCodeInfo);
        // Example: for "abc resend!" (11 characters) colorStart is 4 and colorEnd is 10, so
        // "resend" is coloured and the final "!" is not, because the span end is exclusive.
        final int colorStart = mSecurityCodeInfo.indexOf("resend");
        final int colorEnd = mSecurityCodeInfo.length() - 1;
        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
        spannableString.setSpan(foregroundColor, colorStart, colorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        security_code_info_txt.setText(spannableString);
        // The same listener class handles the info text with 0 and the back button with 1.
        security_code_info_txt.setOnClickListener(new SecurityCodeClickListener(this, 0));

        // set toolbar teal
        toolbar_teal.setElevation(DEFAULT_VALUE);
        toolbar_white_title.setVisibility(View.INVISIBLE);
        toolbar_teal_back_button_imgv.setOnClickListener(new SecurityCodeClickListener(this, 1));
        security_code_txt.addTextChangedListener(new SecurityCodeTextWatcher(this));

        if (getIntent().getParcelableExtra("referral_study_obj") != null) {
            this.referralStudy = getIntent().getParcelableExtra("referral_study_obj");
        }
        security_code_txt.requestFocus();

    }

    /**
     * Mandatory flow: HomeActivity is started through TaskStackBuilder, which starts a new task
     * and clears the existing one, so the onboarding screens are not left beneath it; this screen
     * then reports RESULT_OK and finishes. Otherwise 2002 is saved under ONBOARDING_PHONE_STATUS
     * and OnboardingPasswordActivity opens on top, leaving this screen in the back stack. In both
     * branches the referral study, when present, is passed on as referral_study_obj.
     */
    public void proceedToNextScreen() {
        if (verificationRequired) {
            Intent intent = new Intent(this, HomeActivity.class);
            if (referralStudy != null) {
                intent.putExtra("referral_study_obj", referralStudy);
            }
            TaskStackBuilder activityLauncher = TaskStackBuilder.create(this);
            activityLauncher.addNextIntent(intent);
            activityLauncher.startActivities();
            // Set before finish so the caller that started this screen for a result receives
            // RESULT_OK.
            setResult(RESULT_OK);
            this.finish();
        } else {
            SharedPrefs.getInstance().saveInt(2002, "ONBOARDING_PHONE_STATUS");
            Intent intent = new Intent(this, OnboardingPasswordActivity.class);
            if (referralStudy != null) {
                intent.putExtra("referral_study_obj", referralStudy);
            }

            startActivity(intent);
        }
    }
}
