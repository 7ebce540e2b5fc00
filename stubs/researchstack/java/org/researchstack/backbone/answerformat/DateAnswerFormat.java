// Stand-in for ResearchStack backbone's org.researchstack.backbone.answerformat.DateAnswerFormat (library not served).
package org.researchstack.backbone.answerformat;

/**
 * A date, a date and time, or a time of day; the answer is a millisecond timestamp.
 */
public class DateAnswerFormat extends AnswerFormat {
    private DateAnswerStyle style;

    public DateAnswerFormat(DateAnswerStyle style) {
        this.style = style;
    }

    public DateAnswerStyle getStyle() {
        return style;
    }

    @Override
    public QuestionType getQuestionType() {
        switch (style) {
            case DateAndTime:
                return Type.DateAndTime;
            case TimeOfDay:
                return Type.TimeOfDay;
            default:
                return Type.Date;
        }
    }
}
