/*
 * Fades a view in and makes it clickable when a signature starts, and reverses both when the
 * signature is cleared.
 */
package app.consent.ui;

import android.view.View;

import org.researchstack.backbone.ui.callbacks.SignatureCallbacks;
import org.researchstack.backbone.ui.step.layout.ConsentSignatureStepLayout;

public class SignatureViewCallbacks implements SignatureCallbacks {

    public final View signatureView;

    public SignatureViewCallbacks(ConsentSignatureStepLayout cs, View signatureView) {
        this.signatureView = signatureView;
    }

    @Override
    public void onSignatureStarted() {
        signatureView.setClickable(true);
        signatureView.animate().alpha(1.0f);
    }

    @Override
    public void onSignatureCleared() {
        // Turning off clickability together with the fade keeps the invisible view from consuming
        // taps.
        signatureView.setClickable(false);
        signatureView.animate().alpha(0.0f);
    }
}
