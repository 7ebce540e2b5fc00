package app.onboarding.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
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
public class ConsentSkippedCallback implements Callback<ConsentApproval> {
    public final OnboardingStepContext context;
    public final int studyId;
    public final int stepId;

    public ConsentSkippedCallback(OnboardingStepContext context, int studyId, int stepId) {
        this.context = context;
        this.studyId = studyId;
        this.stepId = stepId;
    }

    @Override
    public void onResponse(Call<ConsentApproval> call, Response<ConsentApproval> response) {
        if (response.isSuccessful()) {
            ConsentActivity activity = (ConsentActivity) context.consentView;
            Analytics analytics = Analytics.with(activity);
            Properties properties = new Properties();
            // study_id is read from the activity, while continueOnboarding below uses this
            // callback's own studyId field.
            Integer activityStudyId = activity.studyId;
            properties.putValue("study_id", activityStudyId);
            Integer categoryId = 3;
            properties.putValue("category_id", categoryId);
            properties.putValue("category_name", "study_onboarding");
            Integer position = activity.studyOnboardingPosition;
            properties.putValue("position", position);
            properties.putValue("flowitem_name", "consent");
            analytics.track("Consent_Skipped", properties, null);
            // Progress is left showing here, because continueOnboarding turns it on again and
            // later callbacks hide it.
            context.continueOnboarding(studyId,stepId);
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) context.consentView).showError(error.getError());
            ((EurekaBaseActivity) context.consentView).showProgress(false);
        }
    }

    /**
     * Failure hides progress and shows the failure message.
     */
    @Override
    public void onFailure(Call<ConsentApproval> call, Throwable t) {
        ((EurekaBaseActivity) context.consentView).showProgress(false);
        ((EurekaBaseActivity) context.consentView).showError(t.getLocalizedMessage());
    }
}
