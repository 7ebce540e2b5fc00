/*
 * Runnable that starts a sign-in or sign-up request through DataProvider for the layout it was
 * built with. Kind 0 calls signIn with email and password, applies ObservableUtils.applyDefault
 * via b, and hands two SignInResultHandler instances to l: kind 0 reads a DataResponse and kind 1
 * reads a Throwable. Kind 1 calls signUp with null as the third argument. It pairs a kind-2
 * SignInResultHandler with a kind-1 SignUpResultHandler, which reads a Throwable.
 */
package app.ui.steps;

import org.researchstack.backbone.utils.ObservableUtils;
import org.researchstack.skin.DataProvider;
import org.researchstack.skin.ui.layout.SignInStepLayout;
import org.researchstack.skin.ui.layout.SignUpStepLayout;

public final class SignInRunnable implements Runnable {
    public final Object view;
    public final String email;
    public final String password;
    public final int kind;
    public SignInRunnable(final SignInStepLayout view, final String email, final String password) {
        this.kind = 0;
        this.view = view;
        this.email = email;
        this.password = password;
    }

    public SignInRunnable(final SignUpStepLayout view, final String email, final String password) {
        this.kind = 1;
        this.view = view;
        this.email = email;
        this.password = password;
    }


    @Override
    public void run() {
        if(kind == 0) {
            final SignInStepLayout signInLayout = (SignInStepLayout)view;
            DataProvider.getInstance().signIn(signInLayout.getContext(), this.email, this.password).b(ObservableUtils.applyDefault())
                    .l(new SignInResultHandler(signInLayout, this.email, this.password, 0), new SignInResultHandler(signInLayout, this.email, this.password, 1));

        } else {
            final SignUpStepLayout signUpLayout = (SignUpStepLayout)view;
            DataProvider.getInstance().signUp(signUpLayout.getContext(), this.email, null, this.password).b(ObservableUtils.applyDefault())
                    .l(new SignInResultHandler(signUpLayout, this.email, this.password), new SignUpResultHandler(signUpLayout, 1));

        }
    }
}
