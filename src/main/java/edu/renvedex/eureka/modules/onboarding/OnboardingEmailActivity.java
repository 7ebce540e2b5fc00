/*
 * Runs the sign-up email step. goToPhoneActivity trims and validates the typed address, then hands
 * it to the EmailState presenter. submitEmail and onEmailAlreadyUsed move the user onward, and
 * both branch on verificationCodeFlowMandatory, which onCreate reads once from the launching
 * intent. Every view field is bound in onCreate, so all handlers assume onCreate has already run.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import app.network.ApiEnvironment;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.login.LoginEmailRequiredActivity;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import app.onboarding2.EmailState;

import app.onboarding.EmailTextWatcher;

import views.EmailView;

public class OnboardingEmailActivity extends EurekaBaseActivity
        implements EmailView {
    public static final int defaultValue = 0;
    @BindView(R.id.email_text)
    public TextView email_text_txt;
    @BindView(R.id.email)
    public EditText emailEtxt;
    @BindView(R.id.toolbar_teal)
    public Toolbar toolbar_teal;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;
    @BindView(R.id.next_sign_up_first_btn)
    public Button nextBtn;
    @BindView(R.id.activity_sign_up_first)
    public LinearLayout parentLayout;
    /**
     * Comes from the IS_VERIFICATION_CODE_FLOW_MANDATORY extra and is false when that extra is
     * absent. It drives the title and back-button changes in onCreate and the routing in
     * submitEmail and onEmailAlreadyUsed.
     */
    public boolean verificationCodeFlowMandatory;
    public EmailState presenter;
    /**
     * Stays null unless the launching intent carried referral_study_obj; submitEmail forwards it
     * only when it is non-null.
     */
    public ReferralStudy referralStudy = null;

    public void onEmailAlreadyUsed() {

        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        properties.putValue("Error", getString(R.string.onboarding_email_already_used_error)).putValue("category_id", 1).putValue("category_name", "registration");
        analytics.track("RegisterUserEmail_Error", properties);


        // Both destinations receive SIGN_UP_FROM_EMAIL set to true; only the target screen depends
        // on the flow.
        if (verificationCodeFlowMandatory) {
            Intent intent = new Intent(this, LoginEmailRequiredActivity.class);
            intent.putExtra("SIGN_UP_FROM_EMAIL", true);
            startActivity(intent);

        } else {
            Intent intent = new Intent(this, OnboardingAlreadyRegisteredActivity.class);
            intent.putExtra("SIGN_UP_FROM_EMAIL", true);
            startActivity(intent);
        }
    }

    public void submitEmail(String email) {

        if (verificationCodeFlowMandatory) {
            // In the mandatory flow the email goes to the presenter with the USER_ID already in
            // SharedPrefs, and nothing here leaves this screen.
            presenter.requestEmailUpdate(email, SharedPrefs.getInstance().getString("USER_ID"));

        } else {

            // In the other flow the email is kept in SharedPrefs under SIGN_UP_EMAIL instead of
            // being sent, and phone verification opens next.
            SharedPrefs.getInstance().saveString(email, "SIGN_UP_EMAIL");

            Intent intent = new Intent(this, OnboardingPhoneVerificationActivity.class);

            if (referralStudy != null) {
                intent.putExtra("referral_study_obj", referralStudy);
            }
            Analytics analytics = Analytics.with(this);
            Properties properties = new Properties();
            properties.putValue("category_id", 1).putValue("category_name", "registration").putValue("position", 2);
            analytics.track("RegisterUserEmail_NextClicked", properties);
            startActivity(intent);
        }
    }

    public void goToPhoneActivity(View view) {

        String email = emailEtxt.getText().toString().trim();
        if (Utils.isValidEmail(email)) {
            presenter.requestEmailVerification(email, email);
        } else {
            // Invalid input never reaches the presenter; the user stays here and sees the error.
            showError(getString(R.string.email_verify_email));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound fields would find no views.
        setContentView(R.layout.activity_onboarding_email);

        ButterKnife.bind(this, getWindow().getDecorView());

        // rootView is not declared in this class; it is pointed at the bound root layout.
        rootView = parentLayout;

        verificationCodeFlowMandatory = getIntent().getBooleanExtra("IS_VERIFICATION_CODE_FLOW_MANDATORY", false);
        presenter = new EmailState(this, new ApiEnvironment(2));
        // Starts disabled; onResume enables it again whenever the field already holds text.
        nextBtn.setEnabled(false);

        toolbar_teal.setElevation(0f);
        toolbar_white_title.setVisibility(View.INVISIBLE);

        toolbar_teal_back_button_imgv.setOnClickListener(new EurekaClickListener(this));

        emailEtxt.addTextChangedListener(new EmailTextWatcher(this));
        // A non-empty referral colour replaces the button background. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!SharedPrefs.getInstance().getString("referral_study_main_color").isEmpty())
            nextBtn.setBackgroundColor(Color.parseColor(SharedPrefs.getInstance().getString("referral_study_main_color")));

        if (getIntent().getParcelableExtra("referral_study_obj") != null) {
            referralStudy = getIntent().getParcelableExtra("referral_study_obj");
        }

        // The mandatory flow shows a verification title and removes the toolbar back button.
        if (verificationCodeFlowMandatory) {
            email_text_txt.setText(R.string.email_verification_title);
            toolbar_teal_back_button_imgv.setVisibility(View.GONE);
        }
        emailEtxt.requestFocus();
    }


    @Override
    public void onResume() {
        super.onResume();

        nextBtn.setEnabled(emailEtxt.getText().length() > 0);
    }

}
