/*
 * Sends an answer event from a consent step to one of three actions, chosen by a fixed kind. Kind
 * 0 opens a review dialog on a document layout, kind 1 calls onCancelStep, and any other kind
 * saves the step of a visual layout. The layout is held as a plain Object and cast back in
 * onAnswer, so the kind must match the type of layout that was passed in.
 */
package app.consent.ui;

import androidx.appcompat.app.AlertDialog;

import actions.AnswerListener;

import org.researchstack.backbone.R;
import org.researchstack.backbone.ui.step.layout.ConsentDocumentStepLayout;
import org.researchstack.backbone.ui.step.layout.ConsentVisualStepLayout;

public final class ConsentButtonClickHandler implements AnswerListener {
    /**
     * The visual-layout constructor always sets this to 2. For the document-layout constructor the
     * caller must pass 0 or 1, because any other value would reach the default branch and cast a
     * document layout to ConsentVisualStepLayout.
     */
    public final int kind;
    public final Object target;

    public ConsentButtonClickHandler(ConsentDocumentStepLayout layout, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.target = layout;
        } else {
            this.target = layout;
        }
    }

    @Override
    public void onAnswer(Object answer) {
        switch (this.kind) {
            case 0:
                final ConsentDocumentStepLayout layout = (ConsentDocumentStepLayout) this.target;
                final int ignored = ConsentDocumentStepLayout.j;
                final AlertDialog.Builder builder = new AlertDialog.Builder(layout.getContext());
                builder.setTitle(R.string.rsb_consent_review_alert_title);
                builder.setMessage(layout.f);
                // Because the dialog is not cancelable, a back press or a touch outside it does
                // not close it, so it closes only through its agree or cancel button.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.rsb_agree,
                        new org.researchstack.backbone.ui.step.layout.a_2(layout));
                builder.setNegativeButton(R.string.rsb_consent_review_cancel,
                        org.researchstack.backbone.ui.step.layout.b_2.e);
                builder.show();
                break;
            case 1:
                ((ConsentDocumentStepLayout) this.target).e.onCancelStep();
                break;
            default:
                final ConsentVisualStepLayout visualLayout = (ConsentVisualStepLayout) this.target;
                // The step is saved with the layout's g member and no result (null).
                visualLayout.f.onSaveStep(1, visualLayout.g, null);
                break;
        }
    }

    public ConsentButtonClickHandler(ConsentVisualStepLayout target) {
        this.kind = 2;
        this.target = target;
    }
}
