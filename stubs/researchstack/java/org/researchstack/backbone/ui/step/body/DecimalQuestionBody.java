// Stand-in for ResearchStack backbone's org.researchstack.backbone.ui.step.body.DecimalQuestionBody (library not served).
package org.researchstack.backbone.ui.step.body;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import org.researchstack.backbone.R;
import org.researchstack.backbone.answerformat.DecimalAnswerFormat;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.QuestionStep;
import org.researchstack.backbone.step.Step;

/**
 * Collects a decimal number in a numeric edit field; the answer is a Float, or null when the
 * field is empty.
 */
public class DecimalQuestionBody implements StepBody {
    private final StepResult<Float> result;
    private final DecimalAnswerFormat format;
    private AppCompatEditText editText;

    public DecimalQuestionBody(Step step, StepResult result) {
        this.result = result == null ? new StepResult<>(step) : result;
        this.format = (DecimalAnswerFormat) ((QuestionStep) step).getAnswerFormat();
    }

    @Override
    public View getBodyView(int viewType, LayoutInflater inflater, ViewGroup parent) {
        editText = new AppCompatEditText(inflater.getContext());
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        Object previous = result.getResult();
        if (previous != null) {
            editText.setText(previous.toString());
        }
        return editText;
    }

    private Float currentValue() {
        if (editText == null) {
            return null;
        }
        try {
            return Float.valueOf(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public StepResult getStepResult(boolean skipped) {
        result.setResult(skipped ? null : currentValue());
        return result;
    }

    /**
     * Valid when the field holds a number within the format's bounds.
     */
    @Override
    public BodyAnswer getBodyAnswerState() {
        Float value = currentValue();
        if (value == null) {
            return new BodyAnswer(false, R.string.rsb_invalid_answer_decimal_empty);
        }
        if (value < format.getMinValue() || value > format.getMaxValue()) {
            return new BodyAnswer(false, R.string.rsb_invalid_answer_decimal,
                    format.getMinValue(), format.getMaxValue());
        }
        return BodyAnswer.VALID;
    }
}
