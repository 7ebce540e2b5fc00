/*
 * Drives a study's onboarding on the study overview screen. It asks the server for the current
 * step, records it in shared preferences and on the screen, and routes by the step item's name to
 * another request or another screen. continueToStep moves the server to a position and then calls
 * fetchStep, whose reply feeds handleStep. So steps that open nothing chain fetchStep, handleStep
 * and continueToStep until a step opens something or has nowhere to go. The callback classes of
 * this package keep a reference to the navigator and call back into fetchStep or continueToStep.
 * The view is cast to EurekaBaseActivity and StudyOverviewActivity on every path, so it must be
 * both.
 */
package app.onboarding.callbacks;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.network.ApiEnvironment;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;
import views.StudyOverviewView;

import edu.renvedex.eureka.modules.study.StudyOnboardingImpactActivity;
import edu.renvedex.eureka.modules.study.StudyOnboardingNotificationsActivity;
import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.modules.study.UniqueParticipantCodeActivity;
import edu.renvedex.eureka.modules.study.WelcomeAboardActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.onboarding_step.OnboardingStep;
import edu.renvedex.eureka.pojos.studies.onboarding_step.continues.Continue;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.io.Serializable;

public class OnboardingNavigator implements Serializable {

    /**
     * Cast at each use; a view that is not a StudyOverviewActivity fails with ClassCastException.
     */
    public final StudyOverviewView view;
    /**
     * Used only for the Evisit timeline; every other request here builds a client through
     * ApiClientFactory.
     */
    public final ApiEnvironment api;

    public OnboardingNavigator(StudyOverviewView view, ApiEnvironment api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Loads the study's overview (FAQs, button text); StudyOverviewCallback fills the screen and
     * resumes an unfinished onboarding.
     */
    public void studyOverview(int studyId) {
        ((EurekaBaseActivity) view).showProgress(true);
        // Progress is left on here; the callback decides when to turn it off.
        ApiClientFactory.create(false, null).getStudyOverview(studyId).enqueue(new StudyOverviewCallback(this));
    }

    /**
     * Progress stays on across the chain: on success fetchStep runs without turning it off, and
     * only a failure or the chosen step turns it off.
     */
    public void continueToStep(int studyId, int position) {
        ((EurekaBaseActivity) view).showProgress(true);
        ApiClientFactory.create(false, null).continueOnboardingStep(studyId, position).enqueue(new Callback<Continue>() {

            @Override
            public void onFailure(@NonNull Call<Continue> call, @NonNull Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                ((StudyOverviewActivity) view).showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(@NonNull Call<Continue> call, @NonNull Response<Continue> r) {
                if (r.isSuccessful()) {
                    fetchStep(studyId);
                } else {
                    ((EurekaBaseActivity) view).showProgress(false);
                    APIError apiError = NetUtilsKt.parseApiError(r);
                    ((StudyOverviewActivity) view).showError(apiError.getError());
                }
            }
        });
    }

    /**
     * Unlike continueToStep, this does not call showProgress(true), so the progress state is
     * whatever the caller left.
     */
    public void fetchStep(int study_id) {
        ApiClientFactory.create(false, null).getOnboardingStep(study_id).enqueue(new Callback<OnboardingStep>() {

            @Override
            public void onFailure(@NonNull Call<OnboardingStep> call, @NonNull Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                ((StudyOverviewActivity) view).showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(@NonNull Call<OnboardingStep> call, @NonNull Response<OnboardingStep> r) {
                if (r.isSuccessful() && r.body() != null) {
                    OnboardingStep step = r.body();
                    // The study id from the request, not one from the reply, is passed on and
                    // saved.
                    handleStep(study_id, step);
                } else {
                    ((EurekaBaseActivity) view).showProgress(false);
                    APIError apiError = NetUtilsKt.parseApiError(r);
                    ((StudyOverviewActivity) view).showError(apiError.getError());
                }
            }
        });
    }

    /**
     * Persists the step in shared preferences and on the screen before dispatching, so the stored
     * state reflects this step even when its item opens nothing.
     */
    public void handleStep(int study_id, OnboardingStep step) {
        // SharedPrefs.saveInt takes the value first and the key second.
        SharedPrefs.getInstance().saveInt(study_id, "study_id");

        if (step.getStep().getPosition() != null) {
            SharedPrefs.getInstance().saveInt(step.getStep().getPosition(), "current_step");
        }
        // A missing next step is stored as 0. Example: position 3 with no next step stores
        // current_step 3 and NEXT_ONBOARDING_STEP_ID 0, then calls saveResumeState(3, 0).
        if (step.getStep().getNextStep() != null) {
            SharedPrefs.getInstance().saveInt(step.getStep().getNextStep(), "NEXT_ONBOARDING_STEP_ID");
        } else {
            SharedPrefs.getInstance().saveInt(0, "NEXT_ONBOARDING_STEP_ID");
        }

        if (step.getStep() != null && step.getStep().getPosition() != null) {
            ((StudyOverviewActivity) view).saveResumeState(step.getStep().getPosition(), step.getStep().getNextStep() != null ? step.getStep().getNextStep() : 0);
        }

        // Names match exactly, with "Evisit" capitalised; an unknown name does nothing, so
        // progress stays as the caller left it.
        switch (step.getStep().getItem().getName()) {
            case "impact-overlay": {
                ((EurekaBaseActivity) view).showProgress(false);
                StudyOverviewActivity activity = (StudyOverviewActivity) view;
                // the impact overlay is opened only once per screen
                if (!activity.impactOverlayShown) {
                    // The flag is set before the screen starts, so a second impact-overlay step on
                    // the same screen only turns progress off.
                    activity.impactOverlayShown = true;
                    Intent intent = new Intent(activity, StudyOnboardingImpactActivity.class);
                    intent.putParcelableArrayListExtra("ONBOARDING_CAUSES_DATA", activity.study.getArrayListCauses());
                    intent.putExtra("study_id", activity.study.getId());
                    intent.putExtra("NEXT_ONBOARDING_STEP_ID", activity.nextOnboardingStepId);
                    // Request code 24 is also used for verification-code and notifications, so the
                    // result handler cannot tell these screens apart by code alone.
                    activity.startActivityForResult(intent, 24);
                }
                break;
            }
            case "eligibility-survey":
                String eligibilitySurveyCode = step.getStep().getMetadata().getSurveyCode();
                // The step goes with the request so the callback can pick the eligible branch or
                // the next step once the survey is settled.
                ApiClientFactory.create(false, null).getResponseSet(study_id, eligibilitySurveyCode).enqueue(new StudyOverviewEligibilitySurveyCallback(this, study_id, eligibilitySurveyCode, step));
                break;
            // These items open nothing here. Onboarding skips to the eligible branch's step when
            // metadata has one, otherwise to the next step if there is one.
            case "push-notifications":
            case "paper-consent":
            case "healthkit":
                // Example: eligible step 5 and next step 4 continue to 5. No eligible metadata and
                // next step 4 continue to 4. Neither leaves onboarding where it is, with progress
                // off.
                if (step.getStep().getMetadata() != null && step.getStep().getMetadata().getEligible() != null) {
                    continueToStep(study_id, step.getStep().getMetadata().getEligible().getStep());
                } else if (step.getStep().getNextStep() != null) {
                    continueToStep(study_id, step.getStep().getNextStep());
                } else {
                    ((EurekaBaseActivity) view).showProgress(false);
                }
                break;
            case "Evisit":
                ((StudyOverviewActivity) view).saveResumeState(0,0);
                ((EurekaBaseActivity) view).showProgress(true);
                // StudyTimelineCallback turns progress off and opens the returned timeline.
                api.getEvisit(study_id, new StudyTimelineCallback(this));
                break;
            case "docusign":
                String templateName = step.getStep().getMetadata().getTemplateName();
                // The template name rides in the callback so startDocuSign receives it with the
                // document.
                ApiClientFactory.create(false, null).getDocuSignDocument(study_id, templateName).enqueue(new StudyOverviewDocuSignCallback(this, templateName));
                break;
            case "consent":
                // The consent id comes from the step's metadata; ConsentCallback then starts the
                // consent screen.
                int consentId = step.getStep().getMetadata().getId();
                ((EurekaBaseActivity) view).showProgress(true);
                ApiClientFactory.create(false, null).getConsent(study_id, consentId).enqueue(new ConsentCallback(this));
                break;
            case "verification-code": {
                StudyOverviewActivity activity = (StudyOverviewActivity) view;
                Intent intent = new Intent(activity, UniqueParticipantCodeActivity.class);
                intent.putExtra("AVAILABLE_STUDY_OBJECT", activity.study);
                intent.putExtra("NEXT_ONBOARDING_STEP_ID", activity.nextOnboardingStepId);
                // Next step and position come from the screen's own fields, not from this step.
                intent.putExtra("study_onboarding_position", activity.onboardingPosition);
                activity.startActivityForResult(intent, 24);
                break;
            }
            case "notifications": {
                StudyOverviewActivity activity = (StudyOverviewActivity) view;
                Intent intent = new Intent(activity, StudyOnboardingNotificationsActivity.class);
                // Only the id is sent here, while verification-code sends the whole study object.
                intent.putExtra("study_id", study_id);
                intent.putExtra("NEXT_ONBOARDING_STEP_ID", activity.nextOnboardingStepId);
                activity.startActivityForResult(intent, 24);
                break;
            }
            case "welcome-aboard": {
                // Its completion returns the timeline on request 10.
                StudyOverviewActivity activity = (StudyOverviewActivity) view;
                Intent intent = new Intent(activity, WelcomeAboardActivity.class);
                intent.putExtra("study_id", study_id);
                // The icon URL is read from shared preferences rather than from the study.
                intent.putExtra("study_icon_url", SharedPrefs.getInstance().getString("study_icon_url"));
                activity.startActivityForResult(intent, 10);
                break;
            }
        }
    }
}
