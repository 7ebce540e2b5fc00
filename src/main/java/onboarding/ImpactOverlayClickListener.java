/*
 * Closes one of the impact screen's overlays. Mode 0 hides the causes list overlay and continues
 * onboarding from the activity's study and next step ids. Any other mode sends a Segment event and
 * then hides the chart overlay.
 */
package onboarding;

import android.view.View;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import app.network.ApiEnvironment;
import app.onboarding.callbacks.OnboardingStepPresenter;
import edu.renvedex.eureka.modules.study.StudyOnboardingImpactActivity;

public final class ImpactOverlayClickListener implements View.OnClickListener {
    // 0 closes the causes list overlay, any other value closes the intro overlay
    public final int mode;
    public final StudyOnboardingImpactActivity activity;

    public ImpactOverlayClickListener(StudyOnboardingImpactActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                //hide the overlay and continue onboarding
                activity.causesListOverlay.hide();
                // Each click builds its own presenter bound to this activity, so no presenter
                // state carries over between clicks.
                OnboardingStepPresenter onboardingStepPresenter = new OnboardingStepPresenter(activity, new ApiEnvironment(6));
                onboardingStepPresenter.continueOnboarding(activity.studyId, activity.nextOnboardingStepId);
                return;
            }
            default: {
                Analytics analytics = Analytics.with(activity);
                Properties prop = new Properties();
                prop.putValue("category_id", 2);
                prop.putValue("category_name", "settings_page");
                // Null options keep Segment's defaults for this track call.
                analytics.track("DemoOverlay_GotItClicked", prop, null);
                activity.chartOverlay.hide();
                return;
            }
        }
    }
}
