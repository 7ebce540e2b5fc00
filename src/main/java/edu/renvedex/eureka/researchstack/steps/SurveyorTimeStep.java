/*
 * Describes a required time-entry step for a survey question. Its identifier is the question
 * group's UUID, it cannot be skipped, and SurveyorTimeLayout renders it. It stores the
 * finish-button text and the last-step and must-be-shown flags for callers to set and read, and it
 * lets the question group be replaced later.
 */
package edu.renvedex.eureka.researchstack.steps;

import edu.renvedex.eureka.pojos.survey.QuestionsAndGroup;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorTimeLayout;

import org.researchstack.backbone.step.Step;

public class SurveyorTimeStep extends Step {


    private boolean isLastStep;

    private boolean mustBeShown = true;

    private QuestionsAndGroup questionAndGroup;

    private String finishButtonText;

    public SurveyorTimeStep(QuestionsAndGroup questionAndGroup, String finishButtonText) {
        // A null question group throws NullPointerException here, before any field is set.
        super(questionAndGroup.getUuid());
        setOptional(false);
        setStepLayoutClass(SurveyorTimeLayout.class);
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

    public void setQuestionAndGroup(QuestionsAndGroup questionAndGroup) {
        this.questionAndGroup = questionAndGroup;
    }
}
