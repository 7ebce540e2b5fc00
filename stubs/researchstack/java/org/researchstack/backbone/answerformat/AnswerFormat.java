// Stand-in for ResearchStack backbone's org.researchstack.backbone.answerformat.AnswerFormat (library not served).
package org.researchstack.backbone.answerformat;

import org.researchstack.backbone.ui.step.body.DecimalQuestionBody;
import org.researchstack.backbone.ui.step.body.IntegerQuestionBody;
import org.researchstack.backbone.ui.step.body.TextQuestionBody;

import java.io.Serializable;

/**
 * How a question is answered. Its question type names the StepBody class that collects the
 * answer.
 */
public abstract class AnswerFormat implements Serializable {

    public AnswerFormat() {
    }

    public QuestionType getQuestionType() {
        return Type.None;
    }

    public interface QuestionType {
        /**
         * The body class, with a public (Step, StepResult) constructor; null where this stand-in
         * has no generic body for the type.
         */
        Class<?> getStepBodyClass();
    }

    public enum Type implements QuestionType {
        None(null),
        SingleChoice(null),
        MultipleChoice(null),
        Decimal(DecimalQuestionBody.class),
        Integer(IntegerQuestionBody.class),
        Text(TextQuestionBody.class),
        TimeOfDay(null),
        DateAndTime(null),
        Date(null),
        Form(null);

        private final Class<?> stepBodyClass;

        Type(Class<?> stepBodyClass) {
            this.stepBodyClass = stepBodyClass;
        }

        @Override
        public Class<?> getStepBodyClass() {
            return stepBodyClass;
        }
    }

    public enum ChoiceAnswerStyle {
        SingleChoice,
        MultipleChoice
    }

    public enum DateAnswerStyle {
        DateAndTime,
        Date,
        TimeOfDay
    }
}
