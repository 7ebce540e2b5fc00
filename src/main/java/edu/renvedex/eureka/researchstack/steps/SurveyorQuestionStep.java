/*
 * Describes a question step built from a question group. It turns the group's answers into
 * ResearchStack choices and picks the layout that renders them. getChoiceList maps each answer to
 * an image-style or text-style SurveyorChoice. getStepLayoutClass picks one of three layouts from
 * the multiple-option flag and the answer count. The first constructor sets no question group, so
 * setQuestionAndGroup must be called before getChoiceList is used.
 */
package edu.renvedex.eureka.researchstack.steps;

import edu.renvedex.eureka.pojos.survey.Answer;
import edu.renvedex.eureka.pojos.survey.QuestionsAndGroup;
import edu.renvedex.eureka.researchstack.choice.SurveyorChoice;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorMultiTextStepLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorMultipleOptionStepLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorStepLayout;

import java.util.ArrayList;
import java.util.List;

import org.researchstack.backbone.answerformat.AnswerFormat;
import org.researchstack.backbone.model.Choice;
import org.researchstack.backbone.step.QuestionStep;

public class SurveyorQuestionStep extends QuestionStep {


    private boolean isLastStep;

    private boolean mustBeShown = true;

    private QuestionsAndGroup questionAndGroup;

    private String finishButtonText;

    private boolean multipleOptionStep;

    /**
     * questionAndGroup stays null here. getChoiceList would then throw NullPointerException, while
     * getStepLayoutClass falls back to SurveyorStepLayout.
     */
    public SurveyorQuestionStep(String identifier, String title, AnswerFormat answerFormat, String finishButtonText) {
        super(identifier, title, answerFormat);
        this.finishButtonText = finishButtonText;
    }

    /**
     * Uses the group's text as the title, and finishButtonText stays null.
     */
    public SurveyorQuestionStep(QuestionsAndGroup questionAndGroup, AnswerFormat answerFormat) {
        super(questionAndGroup.getUuid(), questionAndGroup.getText(), answerFormat);
        this.questionAndGroup = questionAndGroup;
    }

    /**
     * Passes only the identifier to the superclass, so no title or answer format is set here.
     */
    public SurveyorQuestionStep(QuestionsAndGroup questionAndGroup, String finishButtonText) {
        super(questionAndGroup.getUuid());
        this.questionAndGroup = questionAndGroup;

        this.finishButtonText = finishButtonText;

    }


    @Override
    public AnswerFormat getAnswerFormat() {
        return super.getAnswerFormat();
    }

    public List<Choice> getChoiceList() {
        List<Choice> choiceList = new ArrayList<Choice>();
        // A null answer list yields an empty list rather than an error.
        if (questionAndGroup.getAnswers() != null) {
            for (Answer answer : questionAndGroup.getAnswers()) {
                // Image answers use the short text and URL with empty help text. The style is 1,
                // or 2 when the reference identifier is mood or sleep, so an image answer in a
                // sleep group gets style 2.
                if (answer.getDisplayType() != null && answer.getDisplayType().equals("image")) {
                    int textStyle = 1;
                    if (questionAndGroup.getReferenceIdentifier() != null && (questionAndGroup.getReferenceIdentifier().equals("mood") || questionAndGroup.getReferenceIdentifier().equals("sleep"))) {
                        textStyle = 2;
                    }
                    choiceList.add(new SurveyorChoice(answer.getShortText(), answer.getUuid(), "", answer.getUuid(), answer.getUrl(), textStyle, answer.isExclusive()));
                } else {
                    // All other answers, including those with a null display type, use the full
                    // text and help text.
                    choiceList.add(new SurveyorChoice(answer.getText(), answer.getUuid(), answer.getHelpText(), answer.getUuid(), answer.isExclusive()));
                }
            }
        }
        return choiceList;
    }

    public String getFinishButtonText() {
        return finishButtonText;
    }

    public QuestionsAndGroup getQuestionAndGroup() {
        return questionAndGroup;
    }

    @Override
    public Class getStepLayoutClass() {
        // The multiple-option flag takes precedence. Otherwise more than one answer selects the
        // multi-text layout, so three answers give SurveyorMultiTextStepLayout. One or zero
        // answers, a null list or a null group give SurveyorStepLayout.
        if (multipleOptionStep) {
            return SurveyorMultipleOptionStepLayout.class;
        } else {
            if (questionAndGroup != null && questionAndGroup.getAnswers() != null && questionAndGroup.getAnswers().size() > 1) {
                return SurveyorMultiTextStepLayout.class;
            } else {
                return SurveyorStepLayout.class;
            }
        }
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

    public void setMultipleOptionStep(boolean multipleOptionStep) {
        this.multipleOptionStep = multipleOptionStep;
    }

    public void setMustBeShown(boolean mustBeShown) {
        this.mustBeShown = mustBeShown;
    }

    public void setQuestionAndGroup(QuestionsAndGroup questionAndGroup) {
        this.questionAndGroup = questionAndGroup;
    }
}
