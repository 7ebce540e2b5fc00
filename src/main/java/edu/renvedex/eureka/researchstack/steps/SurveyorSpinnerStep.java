/*
 * Describes a required spinner step for a question group, rendered by SurveyorSpinnerLayout. Its
 * choice list is supplied by the caller rather than derived from the group's answers. The list,
 * the question group, the finish-button text and the last-step and must-be-shown flags are stored
 * as given and exposed through getters, with setters for all but the button text.
 */
package edu.renvedex.eureka.researchstack.steps;

import edu.renvedex.eureka.pojos.survey.QuestionsAndGroup;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorSpinnerLayout;

import java.util.List;

import org.researchstack.backbone.model.Choice;
import org.researchstack.backbone.step.Step;

public class SurveyorSpinnerStep extends Step {


    private boolean isLastStep;

    private boolean mustBeShown = true;

    private QuestionsAndGroup questionAndGroup;

    private String finishButtonText;

    public List<Choice> getChoiceList() {
        return choiceList;
    }

    private List<Choice> choiceList;

    public SurveyorSpinnerStep(QuestionsAndGroup questionAndGroup, List<Choice> choiceList, String finishButtonText) {
        super(questionAndGroup.getUuid());
        setOptional(false);
        setStepLayoutClass(SurveyorSpinnerLayout.class);
        // The list is kept by reference, so later changes the caller makes to it show up in
        // getChoiceList.
        this.choiceList = choiceList;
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

    public void setChoiceList(List<Choice> choiceList) {
        this.choiceList = choiceList;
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
