// Stand-in for ResearchStack backbone's org.researchstack.backbone.step.QuestionStep (library not served).
package org.researchstack.backbone.step;

import org.researchstack.backbone.answerformat.AnswerFormat;

/**
 * A step that asks one question; its answer format decides which StepBody collects the answer.
 */
public class QuestionStep extends Step {
    private AnswerFormat answerFormat;
    private String placeholder;

    public QuestionStep(String identifier) {
        super(identifier);
    }

    public QuestionStep(String identifier, String title) {
        super(identifier, title);
    }

    public QuestionStep(String identifier, String title, AnswerFormat answerFormat) {
        super(identifier, title);
        this.answerFormat = answerFormat;
    }

    public AnswerFormat getAnswerFormat() {
        return answerFormat;
    }

    public void setAnswerFormat(AnswerFormat answerFormat) {
        this.answerFormat = answerFormat;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * The body class of the answer format's question type. It has a public (Step, StepResult)
     * constructor.
     */
    public Class getStepBodyClass() {
        return answerFormat.getQuestionType().getStepBodyClass();
    }
}
