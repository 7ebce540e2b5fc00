/*
 * Runnable that changes a sign-in or PIN-creation layout when run, with the branch picked by kind.
 * For a SignInStepLayout, kind 0 makes its e visible but fully transparent (alpha 0), and kind 1
 * sets it GONE. The PIN-creation constructor fixes kind 2, which casts the owner to PinCodeLayout
 * and calls toggleSoftInput with SHOW_FORCED on its e.
 */
package app.ui.steps;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.researchstack.backbone.ui.views.PinCodeLayout;
import org.researchstack.skin.ui.layout.SignInStepLayout;
import org.researchstack.skin.ui.layout.SignUpPinCodeCreationStepLayout;

public final class PinCodeFocusRunnable implements Runnable  {
    public final Object view;
    public final int kind;
    public PinCodeFocusRunnable(final SignInStepLayout view, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 1:
                this.view = view;
                return;
            default:
                this.view = view;
                return;
        }
    }
    public PinCodeFocusRunnable(final SignUpPinCodeCreationStepLayout view) {
        this.kind = 2;
        this.view = view;

    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((SignInStepLayout)view).e.setVisibility(View.VISIBLE);
                ((SignInStepLayout)view).e.setAlpha(0.0f);
                break;
            case 1:
                ((SignInStepLayout)view).e.setVisibility(View.GONE);
                break;

            default:
                ((PinCodeLayout) (SignUpPinCodeCreationStepLayout) view).e.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

        }
    }
}
