// Stand-in for ResearchStack backbone's org.researchstack.backbone.answerformat.ChoiceAnswerFormat (library not served).
package org.researchstack.backbone.answerformat;

import org.researchstack.backbone.model.Choice;

/**
 * Pick one or several of a fixed list of choices. A single-choice answer is the picked value, a
 * multiple-choice answer an array of the picked values.
 */
public class ChoiceAnswerFormat extends AnswerFormat {
    private ChoiceAnswerStyle answerStyle;
    private Choice[] choices;

    public ChoiceAnswerFormat(ChoiceAnswerStyle answerStyle, Choice... choices) {
        this.answerStyle = answerStyle;
        this.choices = choices;
    }

    public ChoiceAnswerStyle getAnswerStyle() {
        return answerStyle;
    }

    public Choice[] getChoices() {
        return choices;
    }

    @Override
    public QuestionType getQuestionType() {
        return answerStyle == ChoiceAnswerStyle.MultipleChoice ? Type.MultipleChoice : Type.SingleChoice;
    }
}
