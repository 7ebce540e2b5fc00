/*
 * Turns a survey ResponseSet into ResearchStack steps for an activity task by handing it to
 * SurveyorUtils.getStepList. The study colour given to the constructor is kept in a field.
 */
package edu.renvedex.eureka.researchstack;

import edu.renvedex.eureka.pojos.survey.ResponseSet;
import edu.renvedex.eureka.researchstack.utils.SurveyorUtils;

import java.util.List;

import org.researchstack.backbone.step.Step;

/**
 * Processor to display Activity task
 */
public class SurveyorActivitySurveyProcessor {
    private String studyMainColor;

    public SurveyorActivitySurveyProcessor(String studyMainColor) {
        this.studyMainColor = studyMainColor;
    }

    public List<Step> getStepList(ResponseSet responseSet) {
        return SurveyorUtils.getStepList(responseSet);
    }
}
