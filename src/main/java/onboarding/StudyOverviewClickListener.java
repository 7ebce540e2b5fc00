/*
 * In enroll mode, blocks further taps on the enroll button and clears the activity's launch flags.
 * It then shows progress on the navigator's view and queues a join request with the saved
 * referral. Finally it records a Segment success event for the study.
 */
package onboarding;

import android.view.View;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import app.network.ApiEnvironment;
import app.onboarding.callbacks.EnrollCallback;
import app.onboarding.callbacks.OnboardingNavigator;
import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import app.network.ApiClientFactory;
import app.ui.EurekaBaseActivity;

import java.util.Objects;

/**
 * Mode 0 goes back, as the toolbar's back button. Every other mode enrolls the user in the study.
 */
public final class StudyOverviewClickListener implements View.OnClickListener {
    // 0 goes back, any other value enrolls in the study
    public final int mode;
    public final StudyOverviewActivity activity;

    public StudyOverviewClickListener(StudyOverviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            default: {
                // Disable button when clicked.
                activity.button_study_overview_lets_go.setEnabled(false);
                // Alpha 128 of 255 dims the background to about half, and as a disabled view the
                // button takes no further clicks, so one tap sends one join.
                activity.button_study_overview_lets_go.getBackground().setAlpha(128);
                // Reset the onboarding launch flags.
                activity.eligibilityTaskLaunched = false;
                activity.timelineLaunched = false;
                activity.pendingNavigation = false;

                OnboardingNavigator onboardingNavigator = activity.presenter;
                int studyId = activity.study.getId();
                // An empty saved referral is sent as null, so joinStudy never gets an empty
                // string; savedReferral itself must not be null.
                String referralParameter = activity.savedReferral.isEmpty() ? null : activity.savedReferral;
                ((EurekaBaseActivity) onboardingNavigator.view).showProgress(true);
                ApiEnvironment api = onboardingNavigator.api;
                // The study id goes to joinStudy as a string but to the callback as an int.
                String studyIdString = String.valueOf(studyId);
                EnrollCallback callback = new EnrollCallback(onboardingNavigator, studyId);
                // Throws NullPointerException before queueing if the navigator's api is null.
                Objects.requireNonNull(api);
                ApiClientFactory.create(false, null).joinStudy(studyIdString, referralParameter).enqueue(callback);

                //Segment event tracking
                Analytics analytics = Analytics.with(activity);
                Properties prop = new Properties();
                // The event is tracked right after queueing, so it marks the join attempt, not the
                // server's answer.
                prop.putValue("category_id", 3);
                prop.putValue("category_name", "study_onboarding");
                Integer id = activity.study.getId();
                prop.putValue("study_id", id);
                analytics.track("StudyOverview_Success", prop, null);
                return;
            }
        }
    }
}
