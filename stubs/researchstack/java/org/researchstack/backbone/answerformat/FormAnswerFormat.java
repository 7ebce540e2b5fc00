// Stand-in for ResearchStack backbone's org.researchstack.backbone.answerformat.FormAnswerFormat (library not served).
package org.researchstack.backbone.answerformat;

/**
 * Several questions answered on one screen; the questions are the step's form steps.
 */
public class FormAnswerFormat extends AnswerFormat {

    public FormAnswerFormat() {
    }

    @Override
    public QuestionType getQuestionType() {
        return Type.Form;
    }
}
