package app.onboarding.callbacks;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.modules.study.ConsentActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.consents.ConsentApproval;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

/**
 * Tracks a Consent_Skipped analytics event and then continues onboarding from stepId, the same as
 * the agreed path. The error branch shows the parsed error and hides progress.
 */
public class ConsentSkippedCallback implements zf.b_2<ConsentApproval> {
    public final OnboardingStepContext context;
    public final int studyId;
    public final int stepId;

    public ConsentSkippedCallback(OnboardingStepContext context, int studyId, int stepId) {
        this.context = context;
        this.studyId = studyId;
        this.stepId = stepId;
    }

    @Override
    public void onResponse(zf.a_2<ConsentApproval> call, zf.q_2<ConsentApproval> response) {
        if (response.b()) {
            ConsentActivity activity = (ConsentActivity) context.view3;
            Analytics analytics = Analytics.with(activity);
            Properties properties = new Properties();
            // study_id is read from the activity, while continueOnboarding below uses this
            // callback's own studyId field.
            Integer activityStudyId = activity.studyId;
            properties.e_4.put("study_id", activityStudyId);
            Integer categoryId = 3;
            properties.e_4.put("category_id", categoryId);
            properties.e_4.put("category_name", "study_onboarding");
            Integer position = activity.position;
            properties.e_4.put("position", position);
            properties.e_4.put("flowitem_name", "consent");
            analytics.track("Consent_Skipped", properties, null);
            // Progress is left showing here, because continueOnboarding turns it on again and
            // later callbacks hide it.
            context.continueOnboarding(studyId,stepId);
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) context.view3).showError(error.getError());
            ((EurekaBaseActivity) context.view3).showProgress(false);
        }
    }

    /**
     * Failure hides progress only and shows no message.
     */
    @Override
    public void onFailure(zf.a_2<ConsentApproval> call, Throwable t) {
        ((EurekaBaseActivity) context.view3).showProgress(false);
        t.getLocalizedMessage();
    }
}
