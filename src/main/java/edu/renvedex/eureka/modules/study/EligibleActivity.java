/*
 * Shows the study's eligible screen, tinted in the study colour, and moves onboarding on to the
 * next step when asked. onCreate reads the colour and icon URL from SharedPrefs, and the next step
 * id and study id from the launching intent. continueToNextStep later hands those two ids to an
 * OnboardingStepPresenter.
 */
package edu.renvedex.eureka.modules.study;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.network.ApiEnvironment;

import app.onboarding.callbacks.OnboardingStepPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import imaging.GlideRequestOptions;

import onboarding.OnboardingBaseActivity;

public class EligibleActivity extends OnboardingBaseActivity {

    @BindView(R.id.toolbar_customizable) public Toolbar toolbar_customizable;
    @BindView(R.id.imageView_center_icon) public ImageView imageView_center_icon;
    @BindView(R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;

    @BindView(R.id.eligible_icon) public ImageView eligible_icon;
    @BindView(R.id.continue_btn) public Button continue_btn;

    public int studyColor;
    public String studyIcon;
    public int nextOnboardingStepId;

    public int studyId;

    /**
     * The View argument is not read. A new presenter is built on each call and given studyId and
     * nextOnboardingStepId as stored by onCreate; both are 0 when the intent lacked those extras.
     */
    public void continueToNextStep(View view) {
        OnboardingStepPresenter onboardingStepPresenter = new OnboardingStepPresenter(this, new ApiEnvironment(6));
        onboardingStepPresenter.continueOnboarding(studyId, nextOnboardingStepId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligible);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Colour and icon come from SharedPrefs rather than the intent, so they reflect whatever
        // values were last stored under these keys.
        studyColor = SharedPrefs.getInstance().getInt("STUDY_COLOR");
        studyIcon = SharedPrefs.getInstance().getString("STUDY_ICON");
        nextOnboardingStepId = getIntent().getIntExtra("NEXT_ONBOARDING_STEP_ID", 0);
        studyId = getIntent().getIntExtra("study_id", 0);

        // set colors
        eligible_icon.setColorFilter(studyColor, android.graphics.PorterDuff.Mode.SRC_ATOP);
        continue_btn.setBackgroundColor(studyColor);
        toolbar_customizable.setBackgroundColor(studyColor);

        Glide.with(this)
            .load(studyIcon)
            .apply(GlideRequestOptions.iconOptions())
            .into(imageView_center_icon);

        // INVISIBLE rather than GONE, so the back arrow still occupies its space in the toolbar
        // layout while being hidden.
        imageView_toolbar_customizable_back_button.setVisibility(View.INVISIBLE);
    }

}
