/*
 * Describes a question step with a form answer format, rendered by SurveyorStepLayout, whose
 * fields are held as a list of sub-question steps. The list is null until one of the setFormSteps
 * overloads is called, and the varargs overload wraps its array in a fixed-size list.
 */
package edu.renvedex.eureka.researchstack.steps;

import edu.renvedex.eureka.researchstack.steps.layout.SurveyorStepLayout;

import java.util.Arrays;
import java.util.List;

import org.researchstack.backbone.answerformat.FormAnswerFormat;
import org.researchstack.backbone.step.QuestionStep;

public class SurveyorShippingAddressStep extends QuestionStep {
    private List<QuestionStep> formSteps;

    public SurveyorShippingAddressStep(String identifier, String title, String detailText) {
        super(identifier, title, new FormAnswerFormat());
        setText(detailText);
    }

    public List<QuestionStep> getFormSteps() {
        return formSteps;
    }

    @Override
    public Class getStepLayoutClass() {
        return SurveyorStepLayout.class;
    }

    public void setFormSteps(List<QuestionStep> formSteps) {
        this.formSteps = formSteps;
    }

    public void setFormSteps(QuestionStep... formSteps) {
        setFormSteps(Arrays.asList(formSteps));
    }
}
