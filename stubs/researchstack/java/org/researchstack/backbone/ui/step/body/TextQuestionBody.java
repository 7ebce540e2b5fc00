// Stand-in for ResearchStack backbone's org.researchstack.backbone.ui.step.body.TextQuestionBody (library not served).
package org.researchstack.backbone.ui.step.body;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import org.researchstack.backbone.R;
import org.researchstack.backbone.answerformat.TextAnswerFormat;
import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.QuestionStep;
import org.researchstack.backbone.step.Step;

/**
 * Collects a text answer in an edit field; the answer is the typed text.
 */
public class TextQuestionBody implements StepBody {
    private final QuestionStep step;
    private final StepResult<String> result;
    private final TextAnswerFormat format;
    private AppCompatEditText editText;

    public TextQuestionBody(Step step, StepResult result) {
        this.step = (QuestionStep) step;
        this.result = result == null ? new StepResult<>(step) : result;
        this.format = (TextAnswerFormat) this.step.getAnswerFormat();
    }

    @Override
    public View getBodyView(int viewType, LayoutInflater inflater, ViewGroup parent) {
        editText = new AppCompatEditText(inflater.getContext());
        if (format.isMultipleLines()) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setSingleLine(true);
        }
        if (format.getMaximumLength() > TextAnswerFormat.UNLIMITED_LENGTH) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(format.getMaximumLength())});
        }
        if (step.getPlaceholder() != null) {
            editText.setHint(step.getPlaceholder());
        }
        String previous = result.getResult();
        if (previous != null) {
            editText.setText(previous);
        }
        return editText;
    }

    @Override
    public StepResult getStepResult(boolean skipped) {
        result.setResult(skipped || editText == null ? null : editText.getText().toString());
        return result;
    }

    @Override
    public BodyAnswer getBodyAnswerState() {
        String text = editText == null ? null : editText.getText().toString();
        if (format.isAnswerValid(text)) {
            return BodyAnswer.VALID;
        }
        return new BodyAnswer(false, R.string.rsb_invalid_answer_text);
    }
}
