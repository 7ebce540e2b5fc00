/*
 * Handles each fetched onboarding step and routes the flow by the step's item name. Before routing
 * it saves the next step id, or 0 when there is none. If the step has a position, it also saves
 * that position and the study id as resume values. Eligibility surveys, documents and consents
 * start a second request whose callback gets this presenter. An "Evisit" item clears the resume
 * values and calls getEvisit on the presenter's scheduler. Any other item is returned to the
 * caller with result code 4005.
 */
package app.onboarding.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;
import android.content.Intent;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.onboarding_step.OnboardingStep;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import onboarding.OnboardingBaseActivity;
import app.ui.EurekaBaseActivity;

public class OnboardingStepCallback implements Callback<OnboardingStep> {

    public final OnboardingStepPresenter presenter;
    /**
     * The study whose onboarding is running. It is passed to each follow-up request and saved for
     * resuming.
     */
    public final int studyId;

    public OnboardingStepCallback(OnboardingStepPresenter presenter, int studyId) {
        this.presenter = presenter;
        this.studyId = studyId;
    }

    @Override
    public void onResponse(Call<OnboardingStep> call, Response<OnboardingStep> response) {
        if (response.isSuccessful()) {
            OnboardingStep step = response.body();
            if (step != null) {
                if (step.getStep().getNextStep() != null) {
                    SharedPrefs.getInstance().saveInt(step.getStep().getNextStep(), "NEXT_ONBOARDING_STEP_ID");
                } else {
                    // Saving 0 when there is no next step keeps an id from an earlier step from
                    // being read under NEXT_ONBOARDING_STEP_ID.
                    SharedPrefs.getInstance().saveInt(0, "NEXT_ONBOARDING_STEP_ID");
                }
                // Without a position, the resume keys keep whatever values they held before.
                if (step.getStep() != null && step.getStep().getPosition() != null) {
                    int position = step.getStep().getPosition();
                    SharedPrefs.getInstance().saveInt(position, "STUDY_ONBOARDING_RESUME_STEP_ID");
                    SharedPrefs.getInstance().saveInt(studyId, "STUDY_ID_TO_RESUME");
                }
                // Route to the handler of the next onboarding item
                String name = step.getStep().getItem().getName();
                // A String switch compares with equals, so item names must match exactly,
                // including case as in "Evisit".
                switch (name) {
                    case "eligibility-survey": {
                        String surveyCode = step.getStep().getMetadata().getSurveyCode();
                        EligibilitySurveyCallback surveyCallback = new EligibilitySurveyCallback(presenter, studyId, surveyCode, step);
                        // The response set for this study and survey code is fetched and judged by
                        // EligibilitySurveyCallback, which picks the next move.
                        ApiClientFactory.getApi(false, null).getResponseSet(studyId, surveyCode).enqueue(surveyCallback);
                        return;
                    }
                    case "docusign": {
                        String templateName = step.getStep().getMetadata().getTemplateName();
                        DocuSignCallback docuSignCallback = new DocuSignCallback(presenter, templateName);
                        ApiClientFactory.getApi(false, null).getDocuSignDocument(studyId, templateName).enqueue(docuSignCallback);
                        return;
                    }
                    case "consent": {
                        // The consent id comes from the step metadata. ConsentByIdCallback returns
                        // the fetched consent to the caller.
                        int consentId = step.getStep().getMetadata().getId();
                        ConsentByIdCallback consentCallback = new ConsentByIdCallback(presenter);
                        ApiClientFactory.getApi(false, null).getConsent(studyId, consentId).enqueue(consentCallback);
                        return;
                    }
                    case "Evisit": {
                        // Resets both resume keys to 0, overriding the position and study id saved
                        // above for this step.
                        SharedPrefs.getInstance().saveInt(0, "STUDY_ONBOARDING_RESUME_STEP_ID");
                        SharedPrefs.getInstance().saveInt(0, "STUDY_ID_TO_RESUME");
                        // The scheduler's getEvisit result is handled by a TimelineResultCallback
                        // bound to the same presenter.
                        presenter.scheduler.getEvisit(studyId, new TimelineResultCallback(presenter));
                        return;
                    }
                    default: {
                        Activity activity = (OnboardingBaseActivity) presenter.view;
                        Intent intent = new Intent();
                        intent.putExtra("onboarding_step_obj", step);
                        // The whole step object is passed back under "onboarding_step_obj" for the
                        // caller to present.
                        activity.setResult(4005, intent);
                        activity.finish();
                        return;
                    }
                }
            }
        }
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        // Reached only for a null body or an unsuccessful response, since every routed case
        // returns before it.
        APIError error = NetUtilsKt.parseApiError(response);
        presenter.view.showError(error.getError());
    }

    @Override
    public void onFailure(Call<OnboardingStep> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        presenter.view.showError(t.getLocalizedMessage());
    }
}
