/*
 * Describes a required phone-number step for a survey question, identified by the question group's
 * UUID and rendered by SurveyorPhoneStepLayout. Besides the finish-button text and the last-step
 * and must-be-shown flags, it stores a number-type string passed in at construction. That value
 * and the question group have getters but no setters, so both stay fixed for the life of the step.
 */
package edu.renvedex.eureka.researchstack.steps;

import edu.renvedex.eureka.pojos.survey.QuestionsAndGroup;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorPhoneStepLayout;

import org.researchstack.backbone.step.Step;

public class SurveyorPhoneStep extends Step {

    private boolean mIsLastStep;

    private boolean mMustBeShown = true;

    private QuestionsAndGroup mQuestionAndGroup;

    private String mFinishButtonText;

    private String mNumberType;

    public SurveyorPhoneStep(QuestionsAndGroup questionAndGroup, String finishButtonText, String numberType) {
        super(questionAndGroup.getUuid());
        setOptional(false);
        setStepLayoutClass(SurveyorPhoneStepLayout.class);
        mQuestionAndGroup = questionAndGroup;
        mFinishButtonText = finishButtonText;
        mNumberType = numberType;
    }

    public String getFinishButtonText() {
        return mFinishButtonText;
    }

    public String getNumberType() {
        return mNumberType;
    }

    public QuestionsAndGroup getQuestionAndGroup() {
        return mQuestionAndGroup;
    }

    public boolean isLastStep() {
        return mIsLastStep;
    }

    public boolean isMustBeShown() {
        return mMustBeShown;
    }

    public void setLastStep(boolean lastStep) {
        mIsLastStep = lastStep;
    }

    public void setMustBeShown(boolean mustBeShown) {
        mMustBeShown = mustBeShown;
    }
}
