// Stand-in for ResearchStack backbone's org.researchstack.backbone.answerformat.IntegerAnswerFormat (library not served).
package org.researchstack.backbone.answerformat;

/**
 * A whole number between a minimum and a maximum, both inclusive.
 */
public class IntegerAnswerFormat extends AnswerFormat {
    private int minValue;
    private int maxValue;

    public IntegerAnswerFormat(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    @Override
    public QuestionType getQuestionType() {
        return Type.Integer;
    }
}
