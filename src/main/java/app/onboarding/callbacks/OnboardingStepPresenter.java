package app.onboarding.callbacks;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.onboarding_step.continues.Continue;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import onboardingdata.ApiService;
import onboardingviews.ProgressCapable;
import app.ui.EurekaBaseActivity;

/**
 * Drives study onboarding. It confirms a step, then fetches the next one and hands it to
 * OnboardingStepCallback for routing.
 */
public class OnboardingStepPresenter {

    public final ProgressCapable view;
    public final ApiService scheduler;

    public OnboardingStepPresenter(ProgressCapable view, ApiService scheduler) {
        this.view = view;
        this.scheduler = scheduler;
    }

    /**
     * Progress is shown for the whole chain of calls. It is hidden only on errors or by the later
     * callbacks.
     */
    public void continueOnboarding(final int studyId, final int stepId) {
        ((EurekaBaseActivity) view).showProgress(true);
        Integer boxedStepId = stepId;
        zf.b_2<Continue> callback = new zf.b_2<Continue>() {
            @Override
            public void onResponse(zf.a_2<Continue> call, zf.q_2<Continue> response) {
                if (response.b()) {
                    // Once the step is confirmed, load the next onboarding step
                    OnboardingStepCallback stepCallback = new OnboardingStepCallback(OnboardingStepPresenter.this, studyId);
                    // The next step is requested only after the confirmation call answers, so it
                    // reflects the confirmed step.
                    ApiClientFactory.getApi(false, null).getOnboardingStep(studyId).A(stepCallback);
                } else {
                    ((EurekaBaseActivity) view).showProgress(false);
                    APIError error = NetUtilsKt.parseApiError(response);
                    view.showError(error.getError());
                }
            }

            // Failure hides progress and shows the throwable's localized message.
            @Override
            public void onFailure(zf.a_2<Continue> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                view.showError(t.getLocalizedMessage());
            }
        };

        ApiClientFactory.getApi(false, null).continueStudyOnboarding(studyId, boxedStepId).A(callback);
    }
}
