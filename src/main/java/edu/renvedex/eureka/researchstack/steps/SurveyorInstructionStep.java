/*
 * Describes a required instruction screen with a title and detail text. It is always rendered by
 * SurveyorInstructionStepLayout because getStepLayoutClass is overridden to return that class. It
 * can be built from an identifier alone or with a question group and finish-button text, and it
 * carries last-step and must-be-shown flags.
 */
package edu.renvedex.eureka.researchstack.steps;

import edu.renvedex.eureka.pojos.survey.QuestionsAndGroup;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorInstructionStepLayout;

import org.researchstack.backbone.step.Step;

public class SurveyorInstructionStep extends Step {


    private boolean isLastStep;

    /**
     * Public, so callers can change it directly as well as through setMustBeShown; it defaults to
     * true.
     */
    public boolean mustBeShown = true;

    private QuestionsAndGroup questionAndGroup;

    private String finishButtonText;

    /**
     * Leaves questionAndGroup and finishButtonText null. Only the question group can be filled in
     * later, through setQuestionAndGroup.
     */
    public SurveyorInstructionStep(String identifier, String title, String detailText) {
        super(identifier, title);
        setText(detailText);
        setOptional(false);
    }

    public SurveyorInstructionStep(String identifier, String title, String detailText, QuestionsAndGroup questionAndGroup, String finishButtonText) {
        this(identifier, title, detailText);
        this.questionAndGroup = questionAndGroup;
        this.finishButtonText = finishButtonText;
    }

    public String getFinishButtonText() {
        return finishButtonText;
    }

    public QuestionsAndGroup getQuestionAndGroup() {
        return questionAndGroup;
    }

    /**
     * Returns a fixed class, so setStepLayoutClass has no effect on what this getter reports.
     */
    @Override
    public Class getStepLayoutClass() {
        return SurveyorInstructionStepLayout.class;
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
