/*
 * Shows the not-eligible screen for a study, clears the saved onboarding resume state and decides
 * where back navigation goes. onCreate reads colour and icon from SharedPrefs and the
 * BACK_BUTTON_REDIRECTS_TO_HOME flag from the intent. onBackPressed uses that flag to either
 * rebuild a task stack around HomeActivity or just finish. openOtherStudiesActivity ends the
 * screen with RESULT_OK for the caller.
 */
package edu.renvedex.eureka.modules.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.ui.EurekaBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.utils.SharedPrefs;

import imaging.GlideRequestOptions;

import app.listeners2.MultiClickListener;

import androidx.core.app.TaskStackBuilder;

public class NotEligibleActivity extends EurekaBaseActivity {
    public static final int DEFAULT_CODE;

    @BindView(R.id.not_eligible_icon) public ImageView not_eligible_icon;
    @BindView(R.id.other_studies_btn) public Button other_studies_btn;

    @BindView(R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.imageView_center_icon) public ImageView imageView_center_icon;
    @BindView(R.id.toolbar_customizable) public Toolbar toolbar_customizable;

    public int studyColor;
    public String studyIcon;
    public boolean backButtonRedirectsToHome;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Opens nothing itself: it reports RESULT_OK to whichever activity started this one for a
     * result, then finishes.
     */
    public void openOtherStudiesActivity(View view) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (backButtonRedirectsToHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            // addNextIntentWithParentStack adds HomeActivity together with its declared parent
            // activities, so startActivities launches them as a fresh back stack; only the else
            // branch calls finish().
            TaskStackBuilder activityLauncher = TaskStackBuilder.create(this);
            activityLauncher.addNextIntentWithParentStack(intent);
            activityLauncher.startActivities();
        }
        else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_eligible);
        ButterKnife.bind(this, getWindow().getDecorView());

        studyColor = SharedPrefs.getInstance().getInt("STUDY_COLOR");
        studyIcon = SharedPrefs.getInstance().getString("STUDY_ICON");
        // If the extra is absent the flag is false, and back simply finishes this screen.
        backButtonRedirectsToHome = getIntent().getBooleanExtra("BACK_BUTTON_REDIRECTS_TO_HOME", false);

        // clear the saved study resume state
        SharedPrefs.getInstance().removeValue("STUDY_ID_TO_RESUME");
        // Both resume keys are removed together, so neither a saved resume study id nor a step id
        // is left for a later launch.
        SharedPrefs.getInstance().removeValue("STUDY_ONBOARDING_RESUME_STEP_ID");

        // set colors
        not_eligible_icon.setColorFilter(studyColor, android.graphics.PorterDuff.Mode.SRC_ATOP);
        other_studies_btn.setBackgroundColor(studyColor);
        toolbar_customizable.setBackgroundColor(studyColor);

        Glide.with(this)
            .load(studyIcon)
            .apply(GlideRequestOptions.iconOptions())
            .into(imageView_center_icon);

        imageView_toolbar_customizable_back_button.setOnClickListener(new MultiClickListener(this));
    }
}
