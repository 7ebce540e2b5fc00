/*
 * Runs the notifications step of study onboarding: the user either opens notification settings or
 * skips. Both paths end by continuing onboarding with the study id and next-step id read from the
 * launching intent. Coming back from settings continues only when that screen returns RESULT_OK;
 * any other result leaves the user on this step.
 */
package edu.renvedex.eureka.modules.study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.callbacks.OnboardingStepPresenter;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.EditNotificationsActivity;
import edu.renvedex.eureka.utils.Constants;
import edu.renvedex.eureka.utils.SharedPrefs;

import onboarding.OnboardingBaseActivity;

import app.network.ApiEnvironment;

public class StudyOnboardingNotificationsActivity extends OnboardingBaseActivity {

    @BindView(R.id.button_enable_notifications) public Button button_enable_notifications;
    @BindView(R.id.button_not_now) public Button button_not_now;

    public int studyId;
    public int nextOnboardingStepId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_notifications);
        ButterKnife.bind(this, getWindow().getDecorView());

        studyId = getIntent().getIntExtra("study_id", 0);
        nextOnboardingStepId = getIntent().getIntExtra("NEXT_ONBOARDING_STEP_ID", 0);

        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string, so
        // this key must hold a valid colour before the screen opens.
        String mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");

        button_enable_notifications.setBackgroundColor(Color.parseColor(mainColor));
        button_not_now.setTextColor(Color.parseColor(mainColor));
    }

    /**
     * Takes a View so it can serve as a click handler; the view is unused, which lets
     * onActivityResult pass null.
     */
    public void closeActivity(View view) {
        new OnboardingStepPresenter(this, new ApiEnvironment(6)).continueOnboarding(studyId, nextOnboardingStepId);
    }

    public void goToNotificationSettings(View view) {
        Intent intent = new Intent(this, EditNotificationsActivity.class);
        intent.putExtra(Constants.SETTINGS_STUDY_ONBOARDING_PUSH_NOTIFICATIONS, true);
        // Request code 9 is the one onActivityResult checks for.
        this.startActivityForResult(intent, 9);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((resultCode == RESULT_OK) && (requestCode == 9)) {
            closeActivity(null);
        }
    }
}
