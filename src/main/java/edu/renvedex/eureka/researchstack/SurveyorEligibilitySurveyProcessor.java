/*
 * Keeps the inputs for an eligibility survey (response set, study id, survey code and onboarding
 * step) and builds a SurveyorEligibilityTask from them when asked. It is Serializable, so when it
 * is serialized the stored ResponseSet and OnboardingStep must be serializable too.
 */
package edu.renvedex.eureka.researchstack;

import edu.renvedex.eureka.pojos.studies.onboarding_step.OnboardingStep;
import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.researchstack.tasks.SurveyorEligibilityTask;

import java.io.Serializable;

/**
 * Processor to display Eligibility survey
 */
public class SurveyorEligibilitySurveyProcessor implements Serializable {

    private ResponseSet responseSet;
    private String surveyTitle;
    private int study_id;
    private String survey_code;
    private OnboardingStep onboardingStep;

    /**
     * responseSet must not be null, since its survey is read straight away; when it has no survey,
     * surveyTitle stays null.
     */
    public SurveyorEligibilitySurveyProcessor(ResponseSet responseSet, int study_id, String survey_code, OnboardingStep onboardingStep) {
        this.responseSet = responseSet;

        if (responseSet.getSurvey() != null) {
            this.surveyTitle = responseSet.getSurvey().getTitle();
        }
        this.study_id = study_id;
        this.survey_code = survey_code;
        this.onboardingStep = onboardingStep;
    }

    /**
     * Creates a new task on each call, sharing the same stored response set, study id, survey code
     * and onboarding step.
     */
    public SurveyorEligibilityTask getSurveyTask(String identifier) {
        return new SurveyorEligibilityTask(identifier, this.responseSet, study_id, survey_code, onboardingStep);
    }
}
