/*
 * Runnable that toggles the sign-up layout's h. Kind 0 makes it visible but fully transparent
 * (alpha 0), and any other kind sets it GONE. Both constructor branches assign the same view, so
 * kind matters only in run.
 */
package app.ui.steps;

import android.view.View;

import org.researchstack.skin.ui.layout.SignUpStepLayout;

public final class SignUpVisibilityRunnable implements Runnable {
    public final SignUpStepLayout view;
    public final int kind;

    public SignUpVisibilityRunnable(final SignUpStepLayout view, final int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 1:
                this.view = view;
                return;
            default:
                this.view = view;
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                view.h.setVisibility(View.VISIBLE);
                view.h.setAlpha(0.0f);
                return;
            }
            default: {
                view.h.setVisibility(View.GONE);
            }
        }
    }
}
