/*
 * Text answer format whose validity check adds an optional flag and an explicit length cap, where
 * 0 (UNLIMITED_LENGTH) means no cap.
 */
package edu.renvedex.eureka.researchstack.answer_formats;

import org.researchstack.backbone.answerformat.TextAnswerFormat;

/**
 * Model for AnswerFormat
 */
public class SurveyorTextAnswerFormat extends TextAnswerFormat {
    public static final int UNLIMITED_LENGTH = 0;
    public boolean isOptional;
    private int maximumLength;

    public SurveyorTextAnswerFormat(int maximumLength, boolean isMultipleLines, boolean isOptional) {
        super(maximumLength);
        super.setIsMultipleLines(isMultipleLines);
        this.maximumLength = maximumLength;
        this.isOptional = isOptional;
    }

    @Override
    public boolean isAnswerValid(String answer) {
        // An optional answer always passes, even null or over length; otherwise it must be
        // non-empty and, with a cap of 5, "abc" passes while "abcdef" fails.
        return isOptional || answer != null && answer.length() > 0 && (maximumLength == UNLIMITED_LENGTH || answer.length() <= maximumLength);

    }

}
