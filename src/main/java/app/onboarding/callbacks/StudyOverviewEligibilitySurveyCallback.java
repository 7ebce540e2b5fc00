/*
 * Decides what follows an eligibility-survey step from the participant's saved response set. An
 * unfinished response set with a survey is turned into an eligibility task, which the screen
 * starts. Otherwise the stored eligibility either shows the not-eligible message or continues
 * onboarding through the navigator. Network failures and error replies turn progress off and show
 * the message.
 */
package app.onboarding.callbacks;

import androidx.annotation.NonNull;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.onboarding_step.OnboardingStep;
import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.researchstack.SurveyorEligibilitySurveyProcessor;
import edu.renvedex.eureka.researchstack.tasks.SurveyorEligibilityTask;

public class StudyOverviewEligibilitySurveyCallback implements Callback<ResponseSet> {
    public final OnboardingNavigator navigator;
    public final int studyId;
    public final String surveyCode;
    /**
     * The original step supplies the eligible branch and next step for the decision, and is also
     * passed to the task processor.
     */
    public final OnboardingStep step;

    public StudyOverviewEligibilitySurveyCallback(OnboardingNavigator navigator, int studyId, String surveyCode, OnboardingStep step) {
        this.navigator = navigator;
        this.studyId = studyId;
        this.surveyCode = surveyCode;
        this.step = step;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseSet> call, @NonNull Throwable t) {
        ((EurekaBaseActivity) navigator.view).showProgress(false);
        ((StudyOverviewActivity) navigator.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(@NonNull Call<ResponseSet> call, @NonNull Response<ResponseSet> r) {
        if (r.isSuccessful() && r.body() != null) {
            ResponseSet res = r.body();
            // Example: status "in_progress" with a survey builds the task from the survey's uuid.
            // Status "completed", or any status without a survey, goes straight to the eligibility
            // check.
            if (!res.getStatus().equals("completed") && res.getSurvey() != null) {
                SurveyorEligibilityTask eligibilityTask = new SurveyorEligibilitySurveyProcessor(res, studyId, surveyCode, step).getSurveyTask(res.getSurvey().getUuid());
                ((StudyOverviewActivity) navigator.view).startEligibilityTask(eligibilityTask);
            } else {
                if (!res.getEligible()) {
                    ((StudyOverviewActivity) navigator.view).showNotEligible();
                } else {
                    // As in handleStep, the eligible branch's step wins over the plain next step.
                    if (step.getStep().getMetadata() != null && step.getStep().getMetadata().getEligible() != null) {
                        navigator.continueToStep(studyId, step.getStep().getMetadata().getEligible().getStep());
                    } else {
                        navigator.continueToStep(studyId, step.getStep().getNextStep());
                    }
                }
            }
        } else {
            ((EurekaBaseActivity) navigator.view).showProgress(false);
            APIError apiError = NetUtilsKt.parseApiError(r);
            ((StudyOverviewActivity) navigator.view).showError(apiError.getError());
        }
    }
}
