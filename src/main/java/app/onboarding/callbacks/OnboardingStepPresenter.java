/*
 * Drives study onboarding by confirming a step with the server and then loading the step that
 * follows. continueOnboarding shows progress and sends continueOnboardingStep for the study and
 * step. On success it enqueues getOnboardingStep with an OnboardingStepCallback bound to this
 * presenter. That callback routes by item and may call continueOnboarding again, which forms the
 * loop across steps. Error responses and failures hide progress and show a message through the
 * view.
 */
package app.onboarding.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.onboarding_step.continues.Continue;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import app.network.ApiEnvironment;
import progress.ProgressCapable;
import app.ui.EurekaBaseActivity;

public class OnboardingStepPresenter {

    /**
     * Must also be an EurekaBaseActivity, since progress is toggled through that cast.
     */
    public final ProgressCapable view;
    public final ApiEnvironment scheduler;

    public OnboardingStepPresenter(ProgressCapable view, ApiEnvironment scheduler) {
        this.view = view;
        this.scheduler = scheduler;
    }

    public void continueOnboarding(final int studyId, final int stepId) {
        ((EurekaBaseActivity) view).showProgress(true);
        Integer boxedStepId = stepId;
        Callback<Continue> callback = new Callback<Continue>() {
            @Override
            public void onResponse(Call<Continue> call, Response<Continue> response) {
                if (response.isSuccessful()) {
                    // Once the step is confirmed, load the next onboarding step
                    OnboardingStepCallback stepCallback = new OnboardingStepCallback(OnboardingStepPresenter.this, studyId);
                    ApiClientFactory.getApi(false, null).getOnboardingStep(studyId).enqueue(stepCallback);
                } else {
                    ((EurekaBaseActivity) view).showProgress(false);
                    APIError error = NetUtilsKt.parseApiError(response);
                    view.showError(error.getError());
                }
            }

            @Override
            public void onFailure(Call<Continue> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                view.showError(t.getLocalizedMessage());
            }
        };

        // The request is asynchronous, so continueOnboarding returns at once with progress still
        // shown.
        ApiClientFactory.getApi(false, null).continueOnboardingStep(studyId, boxedStepId).enqueue(callback);
    }
}
