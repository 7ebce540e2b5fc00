/*
 * Handles the two buttons of a signature consent step, chosen by kind. Kind 0 calls
 * clearSignature. Any other kind saves the step, but only after isSignatureDrawn reports true;
 * otherwise it shows a short invalid-signature toast and saves nothing.
 */
package app.consent.ui;

import android.widget.Toast;

import actions.AnswerListener;

import org.researchstack.backbone.R;
import org.researchstack.backbone.ui.step.layout.ConsentSignatureStepLayout;

public final class ConsentSignatureClickHandler implements AnswerListener {
    public final ConsentSignatureStepLayout layout;
    public final int kind;

    public ConsentSignatureClickHandler(ConsentSignatureStepLayout layout, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.layout = layout;
        } else {
            this.layout = layout;
        }
    }

    @Override
    public void onAnswer(Object answer) {
        switch (kind) {
            case 0:
                this.layout.e.clearSignature();
                break;
            default:
                if (layout.e.isSignatureDrawn()) {
                    // layout.a() runs first, then onSaveStep receives the layout's g and h
                    // members.
                    layout.a();
                    layout.f.onSaveStep(1, layout.g, layout.h);
                } else {
                    Toast.makeText(layout.getContext(), R.string.rsb_error_invalid_signature, Toast
                            .LENGTH_SHORT).show();
                }
                break;
        }
    }
}
