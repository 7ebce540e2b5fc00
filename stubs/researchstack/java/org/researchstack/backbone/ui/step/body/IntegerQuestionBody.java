// Stand-in for ResearchStack backbone's org.researchstack.backbone.ui.step.body.IntegerQuestionBody (library not served).
package org.researchstack.backbone.ui.step.body;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import org.researchstack.backbone.R;
import org.researchstack.backbone.answerformat.IntegerAnswerFormat;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.QuestionStep;
import org.researchstack.backbone.step.Step;

/**
 * Collects a whole number in a numeric edit field; the answer is an Integer, or null when the
 * field is empty.
 */
public class IntegerQuestionBody implements StepBody {
    private final StepResult<Integer> result;
    private final IntegerAnswerFormat format;
    private AppCompatEditText editText;

    public IntegerQuestionBody(Step step, StepResult result) {
        this.result = result == null ? new StepResult<>(step) : result;
        this.format = (IntegerAnswerFormat) ((QuestionStep) step).getAnswerFormat();
    }

    @Override
    public View getBodyView(int viewType, LayoutInflater inflater, ViewGroup parent) {
        editText = new AppCompatEditText(inflater.getContext());
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        Object previous = result.getResult();
        if (previous != null) {
            editText.setText(previous.toString());
        }
        return editText;
    }

    private Integer currentValue() {
        if (editText == null) {
            return null;
        }
        try {
            return Integer.valueOf(editText.getText().toString().trim());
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
        Integer value = currentValue();
        if (value == null) {
            return new BodyAnswer(false, R.string.rsb_invalid_answer_integer_empty);
        }
        if (value < format.getMinValue() || value > format.getMaxValue()) {
            return new BodyAnswer(false, R.string.rsb_invalid_answer_integer,
                    format.getMinValue(), format.getMaxValue());
        }
        return BodyAnswer.VALID;
    }
}
