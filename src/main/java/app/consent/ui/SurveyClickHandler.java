/*
 * Handles the answer events of a survey step, chosen by kind. Kind 0 checks the current body
 * answer: if it is valid it saves the step result, otherwise it shows the reason in a short toast.
 * Any other kind calls the layout's onSkipClicked.
 */
package app.consent.ui;

import android.widget.Toast;

import actions.AnswerListener;

import org.researchstack.backbone.ui.step.body.BodyAnswer;
import org.researchstack.backbone.ui.step.layout.SurveyStepLayout;

public final class SurveyClickHandler implements AnswerListener {
    public final SurveyStepLayout layout;
    public final int kind;

    public SurveyClickHandler(SurveyStepLayout layout, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.layout = layout;
        } else {
            this.layout = layout;
        }
    }

    @Override
    public void onAnswer(Object answer) {
        switch (this.kind) {
            case 0:
                final SurveyStepLayout ssl = this.layout;
                BodyAnswer bodyAnswerState = ssl.j.getBodyAnswerState();
                // A null answer state counts as invalid, and its toast text falls back to
                // BodyAnswer.INVALID's message.
                if (bodyAnswerState != null && bodyAnswerState.isValid()) {
                    // The result saved is getStepResult(false), and the return skips the error
                    // toast that follows.
                    ssl.h.onSaveStep(1, ssl.getStep(), ssl.j.getStepResult
                            (false));
                    return;
                }

                String stringError = bodyAnswerState == null ? BodyAnswer.INVALID.getString(ssl
                        .getContext()) : bodyAnswerState.getString(ssl.getContext());
                Toast.makeText(ssl.getContext(), stringError, Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                final SurveyStepLayout layout = this.layout;
                final String tag = SurveyStepLayout.TAG;
                layout.onSkipClicked();
                break;
        }
    }
}
