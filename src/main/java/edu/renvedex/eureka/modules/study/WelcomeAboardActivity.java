/*
 * Shows a study welcome screen. It loads the study icon and the study name from the launching
 * intent and preferences, and colours the next button and the sharing link with the stored
 * activity colour. showSharingPreferences opens the sharing preferences screen. Leaving through
 * closeActivity or the back key does not finish directly: it shows a progress indicator and sends
 * a completion request for the study id.
 */
package edu.renvedex.eureka.modules.study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.onboarding.callbacks.WelcomeAboardCallback;
import app.onboarding.callbacks.WelcomeAboardHolder;

import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.onboarding_step.OnboardingStep;
import edu.renvedex.eureka.utils.SharedPrefs;

import onboardingview.StepHost;

import imaging.GlideRequestOptions;

import app.network.ApiEnvironment;

public class WelcomeAboardActivity extends EurekaBaseActivity implements StepHost {
    @BindView(R.id.textView_level_up_paragraph)
    public TextView textView_level_up_paragraph;
    @BindView(R.id.imageView_eligible_study_icon)
    public ImageView imageView_eligible_study_icon;
    @BindView(R.id.button_eligible_next)
    public Button button_eligible_next;
    @BindView(R.id.textView_eligible_view_sharing_preferences)
    public TextView textView_eligible_view_sharing_preferences;

    public String studyIconUrl;
    /**
     * Stays 0 when the intent has no extras or no study_id, and that 0 is what the completion
     * request then sends.
     */
    public int studyId;

    public void showSharingPreferences(final View view)
    {
        Intent i2 = new Intent(WelcomeAboardActivity.this, StudyOnboardingSharingPreferencesActivity.class);
        startActivity(i2);
    }

    /**
     * Takes a View so it can serve as a layout click handler. It leads into the same completion
     * request as the back key.
     */
    public void closeActivity(final View view)
    {
        onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_aboard);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        if (getIntent().getExtras() != null) {
            int consentStepId = getIntent().getExtras().getInt("consent_step_id");
            OnboardingStep onboardingStep = (OnboardingStep) getIntent().getExtras().getSerializable("onboarding_step_obj");
            studyIconUrl = getIntent().getExtras().getString("study_icon_url");
            // study_id is read from the intent with an explicit default of 0. The other values are
            // read from the extras Bundle.
            studyId = getIntent().getIntExtra("study_id", 0);
        }

        final String studyName = SharedPrefs.getInstance().getString("study_name");
        final String ACTIVITY_MAIN_COLOR = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");

        // The icon is loaded only for a non-empty URL. Otherwise the image from the layout stays.
        if (this.studyIconUrl != null && !this.studyIconUrl.isEmpty()) {
            Glide.with(this).load(this.studyIconUrl)
                    .apply(GlideRequestOptions.centerCropOptions()).into(imageView_eligible_study_icon);
        }

        // The study name fills the eligible_paragraph format string. With an empty name the
        // paragraph keeps its layout text.
        if(!studyName.isEmpty()){
            textView_level_up_paragraph.setText(String.format(getResources().getString(R.string.eligible_paragraph), studyName));
        }

        if (!ACTIVITY_MAIN_COLOR.isEmpty()) {
            // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the
            // stored colour must be a valid colour string such as one starting with #.
            button_eligible_next.setBackgroundColor(Color.parseColor(ACTIVITY_MAIN_COLOR));
            textView_eligible_view_sharing_preferences.setTextColor(Color.parseColor(ACTIVITY_MAIN_COLOR));
        }
    }

    @Override
    public void onBackPressed() {
        // Each press builds a new holder and sends a new request, so repeated presses send
        // repeated completion calls.
        WelcomeAboardHolder welcomeAboardHolder = new WelcomeAboardHolder(this, new ApiEnvironment(6));
        // super.onBackPressed is never called, so the back key by itself does not close this
        // screen.
        showProgress(true);
        welcomeAboardHolder.api.completeWelcomeAboard(studyId, new WelcomeAboardCallback(welcomeAboardHolder));
    }
}
