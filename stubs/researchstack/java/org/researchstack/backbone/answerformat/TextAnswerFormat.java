// Stand-in for ResearchStack backbone's org.researchstack.backbone.answerformat.TextAnswerFormat (library not served).
package org.researchstack.backbone.answerformat;

/**
 * Free text, optionally limited in length and spread over several lines.
 */
public class TextAnswerFormat extends AnswerFormat {
    public static final int UNLIMITED_LENGTH = 0;

    private int maximumLength;
    private boolean isMultipleLines = false;

    public TextAnswerFormat() {
        this(UNLIMITED_LENGTH);
    }

    public TextAnswerFormat(int maximumLength) {
        this.maximumLength = maximumLength;
    }

    public int getMaximumLength() {
        return maximumLength;
    }

    public boolean isMultipleLines() {
        return isMultipleLines;
    }

    public void setIsMultipleLines(boolean isMultipleLines) {
        this.isMultipleLines = isMultipleLines;
    }

    /**
     * Non-empty and, unless the length is unlimited, no longer than the maximum.
     */
    public boolean isAnswerValid(String text) {
        return text != null && text.length() > 0
                && (maximumLength == UNLIMITED_LENGTH || text.length() <= maximumLength);
    }

    @Override
    public QuestionType getQuestionType() {
        return Type.Text;
    }
}
