/*
 * Decides where onboarding goes after the user's eligibility survey response set is fetched. An
 * unfinished set with a survey is turned into a task and returned to the caller with result code
 * 4004. An ineligible set returns IS_USER_ELIGIBLE false with code 4006. An eligible set continues
 * onboarding through the presenter, to the eligible branch step from the step metadata if one is
 * given, and otherwise to the step's next step. A null body or an error response hides progress
 * and shows the parsed API error.
 */
package app.onboarding.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;
import android.content.Intent;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.onboarding_step.OnboardingStep;
import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.researchstack.SurveyorEligibilitySurveyProcessor;
import edu.renvedex.eureka.researchstack.tasks.SurveyorEligibilityTask;
import app.network.NetUtilsKt;
import onboarding.OnboardingBaseActivity;
import app.ui.EurekaBaseActivity;

public class EligibilitySurveyCallback implements Callback<ResponseSet> {

    public final OnboardingStepPresenter presenter;
    public final int studyId;
    public final String surveyCode;
    /**
     * The onboarding step that triggered the survey. Its metadata and next step choose where an
     * eligible user goes.
     */
    public final OnboardingStep step;

    public EligibilitySurveyCallback(OnboardingStepPresenter presenter, int studyId, String surveyCode, OnboardingStep step) {
        this.presenter = presenter;
        this.studyId = studyId;
        this.surveyCode = surveyCode;
        this.step = step;
    }

    @Override
    public void onResponse(Call<ResponseSet> call, Response<ResponseSet> response) {
        if (response.isSuccessful()) {
            ResponseSet set = response.body();
            if (set != null) {
                // An unfinished survey is handed to the activity to be filled in
                if (!set.getStatus().equals("completed") && set.getSurvey() != null) {
                    // The processor gets the response set, study, survey code and step, and
                    // getSurveyTask builds the task for the survey's uuid.
                    SurveyorEligibilityTask surveyTask = new SurveyorEligibilitySurveyProcessor(set, studyId, surveyCode, step)
                            .getSurveyTask(set.getSurvey().getUuid());
                    Activity activity = (OnboardingBaseActivity) presenter.view;
                    Intent intent = new Intent();
                    intent.putExtra("ELIGIBILITY_OBJ", surveyTask);
                    activity.setResult(4004, intent);
                    activity.finish();
                    return;
                }
                // Reached when the set is completed or has no survey. For example, status
                // "completed" with eligible false ends here with code 4006.
                if (!set.getEligible()) {
                    Activity activity = (OnboardingBaseActivity) presenter.view;
                    Intent intent = new Intent();
                    intent.putExtra("IS_USER_ELIGIBLE", false);
                    activity.setResult(4006, intent);
                    activity.finish();
                    return;
                }
                // The eligible branch wins. If the metadata names eligible step 12, onboarding
                // continues to 12 even when the next step is a different id.
                if (step.getStep().getMetadata() != null && step.getStep().getMetadata().getEligible() != null) {
                    presenter.continueOnboarding(studyId, step.getStep().getMetadata().getEligible().getStep());
                    return;
                }
                presenter.continueOnboarding(studyId, step.getStep().getNextStep());
                return;
            }
        }
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        APIError error = NetUtilsKt.parseApiError(response);
        presenter.view.showError(error.getError());
    }

    @Override
    public void onFailure(Call<ResponseSet> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        presenter.view.showError(t.getLocalizedMessage());
    }
}
