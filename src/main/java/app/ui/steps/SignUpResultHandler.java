/*
 * Sign-up layout callback picked by kind. Kind 0 calls the layout's b(). Any other kind casts its
 * argument to Throwable and calls a with its message, as SignInRunnable's sign-up path does with
 * kind 1.
 */
package app.ui.steps;

import org.researchstack.skin.ui.layout.SignUpStepLayout;

import hg.b_2;

public final class SignUpResultHandler implements b_2  {
    public final SignUpStepLayout view;
    public final int kind;

    public SignUpResultHandler(final SignUpStepLayout view, int kind) {
        this.kind = kind;
        switch (this.kind) {
            default:
                this.view = view;
                return;
            case 1:
                this.view = view;
        }
    }

    @Override
    public void a(final Object o) {
        switch (this.kind) {
            case 0:
                view.b();
                return;
            default:
                view.a(((Throwable)o).getMessage());
        }
    }
}
