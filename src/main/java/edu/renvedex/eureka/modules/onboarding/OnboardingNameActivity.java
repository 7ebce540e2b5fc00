/*
 * Runs the sign-up name step. goToBirthDateActivity hands the typed full name to the
 * ImpactStateHolder presenter, and getToTheChoppa asks the same presenter for a test user.
 * onCreate binds views, builds the presenter, wires listeners, applies an optional referral colour
 * and colours part of the privacy notice. onResume keeps the next button's enabled state in step
 * with the name field.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.network.ApiEnvironment;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.onboarding2.ImpactStateHolder;

import app.onboarding.NameClickListener;
import app.onboarding.NameTextWatcher;
import onboarding.SignUpActivity;

import views.SharingView;

public class OnboardingNameActivity extends SignUpActivity
        implements SharingView {
    public static final int defaultValue = 0;
    @BindView(R.id.by_entering_txt)
    public TextView privacy_policy_txt;
    @BindString(R.string.by_entering_your_name)
    public String mPrivacyPolicyText;
    @BindView(R.id.first_and_last)
    public EditText firstAndLastEtxt;
    @BindView(R.id.toolbar_teal)
    public Toolbar toolbar_teal;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;
    @BindView(R.id.next_sign_up_first_btn)
    public Button nextBtn;
    @BindView(R.id.get_choppa_btn)
    public Button getChoppaBtn;
    @BindView(R.id.activity_sign_up_first)
    public LinearLayout parentLayout;
    public ImpactStateHolder presenter;

    // Registers a throwaway test account
    public void getToTheChoppa(View view) {
        // countryCode is not declared in this class; it is inherited.
        presenter.generateTestUser(countryCode);
    }

    public void goToBirthDateActivity(View view) {
        // The name is passed exactly as typed, with no trimming or check in this method.
        String fullName = firstAndLastEtxt.getText().toString();
        presenter.goToBirthDateActivity(fullName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_name);

        ButterKnife.bind(this, getWindow().getDecorView());
        presenter = new ImpactStateHolder(this, new ApiEnvironment(2));
        rootView = parentLayout;
        // Starts disabled; onResume enables it when the field already has text.
        nextBtn.setEnabled(false);

        toolbar_teal.setElevation(0f);
        toolbar_white_title.setVisibility(View.INVISIBLE);
        // Action 0 handles the back button, action 1 the privacy policy text
        toolbar_teal_back_button_imgv.setOnClickListener(new NameClickListener(this, 0));
        firstAndLastEtxt.addTextChangedListener(new NameTextWatcher(this));

        if (!SharedPrefs.getInstance().getString("referral_study_main_color").isEmpty()) {
            int referralMainColor = Color.parseColor(SharedPrefs.getInstance().getString("referral_study_main_color"));

            // mutate gives this button its own drawable state, so the filter does not tint other
            // views sharing the background. The cast throws ClassCastException if the background
            // is not a StateListDrawable.
            StateListDrawable stateListDrawable = (StateListDrawable) nextBtn.getBackground().mutate();
            // SRC_ATOP paints the colour only over the drawable's visible pixels, keeping its
            // shape and transparency.
            stateListDrawable.setColorFilter(referralMainColor, PorterDuff.Mode.SRC_ATOP);
            stateListDrawable.invalidateSelf();
        }
        if (getIntent().getParcelableExtra("referral_study_obj") != null) {
            referralStudy = getIntent().getParcelableExtra("referral_study_obj");
        }

        SpannableString privacy = new SpannableString(mPrivacyPolicyText);
        // The search is case-sensitive, and the span runs from the first "privacy" to the end of
        // the text. The string must contain that word, because an index of -1 makes setSpan throw.
        int privacyIndex = mPrivacyPolicyText.indexOf("privacy");
        privacy.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), privacyIndex, mPrivacyPolicyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacy_policy_txt.setText(privacy);
        privacy_policy_txt.setOnClickListener(new NameClickListener(this, 1));

        firstAndLastEtxt.requestFocus();

    }


    @Override
    public void onResume() {
        super.onResume();

        // For example, returning with "Ana" typed gives length 3 and enables the button, while an
        // empty field keeps it disabled.
        nextBtn.setEnabled(firstAndLastEtxt.getText().length() > 0);
    }

}
