/*
 * Keyboard listener for the sign-in layout (kind 0) and the sign-up layout (kind 1) that treats
 * Enter or the IME Done action as a submit. Either signal calls the layout's b() and returns true
 * to mark the event consumed. Anything else returns false, so default handling continues.
 */
package app.ui.steps;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.researchstack.skin.ui.layout.SignInStepLayout;
import org.researchstack.skin.ui.layout.SignUpStepLayout;

public final class SignInEditorActionListener implements TextView.OnEditorActionListener  {
    public final Object view;
    public final int kind;
    public SignInEditorActionListener(final SignInStepLayout view) {
        this.kind = 0;
        this.view = view;
    }
    public SignInEditorActionListener(final SignUpStepLayout view) {
        this.kind = 1;
        this.view = view;
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                // keyEvent is null when the soft keyboard's action button fires, so the null check
                // lets IME_ACTION_DONE alone trigger the submit.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || n == EditorInfo.IME_ACTION_DONE) {
                    ((SignInStepLayout) view).b();
                    return true;
                }
                return false;
            default:
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || n == EditorInfo.IME_ACTION_DONE) {
                    ((SignUpStepLayout) view).b();
                    return true;
                }
                return false;
        }
    }
}
