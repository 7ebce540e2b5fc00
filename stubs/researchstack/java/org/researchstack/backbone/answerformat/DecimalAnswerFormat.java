// Stand-in for ResearchStack backbone's org.researchstack.backbone.answerformat.DecimalAnswerFormat (library not served).
package org.researchstack.backbone.answerformat;

/**
 * A decimal number between a minimum and a maximum, both inclusive.
 */
public class DecimalAnswerFormat extends AnswerFormat {
    private float minValue;
    private float maxValue;

    public DecimalAnswerFormat(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    @Override
    public QuestionType getQuestionType() {
        return Type.Decimal;
    }
}
