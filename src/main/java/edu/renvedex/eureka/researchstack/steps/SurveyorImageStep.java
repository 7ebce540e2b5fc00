/*
 * Describes an image step for a survey question, identified by the question group's UUID and
 * rendered by SurveyorImageStepLayout. Unlike the date, time and phone steps, it is marked
 * optional. It holds the finish-button text and the last-step and must-be-shown flags, and it has
 * no setter for its question group, so the group is fixed at construction.
 */
package edu.renvedex.eureka.researchstack.steps;

import edu.renvedex.eureka.pojos.survey.QuestionsAndGroup;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorImageStepLayout;

import org.researchstack.backbone.step.Step;

public class SurveyorImageStep extends Step {


    private boolean isLastStep;

    private boolean mustBeShown = true;

    private QuestionsAndGroup questionAndGroup;

    private String finishButtonText;

    public SurveyorImageStep(QuestionsAndGroup questionAndGroup, String finishButtonText) {
        super(questionAndGroup.getUuid());
        // Optional, so the participant may skip this step.
        setOptional(true);
        setStepLayoutClass(SurveyorImageStepLayout.class);
        this.questionAndGroup = questionAndGroup;
        this.finishButtonText = finishButtonText;
    }

    public String getFinishButtonText() {
        return finishButtonText;
    }

    public QuestionsAndGroup getQuestionAndGroup() {
        return questionAndGroup;
    }

    public boolean isLastStep() {
        return isLastStep;
    }

    public boolean isMustBeShown() {
        return mustBeShown;
    }

    public void setLastStep(boolean lastStep) {
        isLastStep = lastStep;
    }

    public void setMustBeShown(boolean mustBeShown) {
        this.mustBeShown = mustBeShown;
    }
}
