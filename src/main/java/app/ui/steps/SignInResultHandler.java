/*
 * Handles sign-in and sign-up replies for a layout. It keeps the email and password so failure
 * paths can pass them back. Kind 0 takes a DataResponse: success calls onSaveStep(1, h, i) on the
 * sign-in layout's j, and failure calls a(message, email, password). Kind 1 takes a Throwable and
 * calls the same a with its message. The sign-up constructor fixes kind 2: on success it stores
 * email and password under ID_EMAIL and ID_PASSWORD via setResultForIdentifier before onSaveStep,
 * and on failure it calls a(message).
 */
package app.ui.steps;

import org.researchstack.skin.DataResponse;
import org.researchstack.skin.ui.layout.SignInStepLayout;
import org.researchstack.skin.ui.layout.SignUpStepLayout;

import hg.b_2;

public final class SignInResultHandler implements b_2  {
    public final Object view;
    public final String email;
    public final String password;
    public final int kind;
    /**
     * Both branches assign the same fields. kind should be 0 or 1 here, because a(Object) sends
     * any other kind down the branch that casts view to SignUpStepLayout.
     */
    public SignInResultHandler(final SignInStepLayout view, final String email, final String password, int kind) {
        this.kind = kind;
        switch (this.kind) {
            default:
                this.view = view;
                this.email = email;
                this.password = password;
                return;
            case 1:
                this.view = view;
                this.email = email;
                this.password = password;

        }
    }
    public SignInResultHandler(final SignUpStepLayout view, final String email, final String password) {
        this.kind = 2;
        this.view = view;
        this.email = email;
        this.password = password;
    }
    @Override
    public void a(final Object o) {
        switch(kind) {
            case 0: {
                final SignInStepLayout signInLayout = (SignInStepLayout)view;
                final DataResponse response = (DataResponse)o;
                if (response.isSuccess()) {
                    signInLayout.j.onSaveStep(1, signInLayout.h, signInLayout.i);
                } else {
                    signInLayout.a(response.getMessage(), this.email, this.password);
                }
                return;
            }
            case 1:
                ((SignInStepLayout)view).a(((Throwable) o).getMessage(), this.email, this.password);
                return;
            default: {
                final SignUpStepLayout signUpLayout = (SignUpStepLayout)view;
                final DataResponse response = (DataResponse)o;
                if (response.isSuccess()) {
                    signUpLayout.f.setResultForIdentifier("ID_EMAIL", this.email);
                    signUpLayout.f.setResultForIdentifier("ID_PASSWORD", this.password);
                    signUpLayout.e.onSaveStep(1, signUpLayout.g, signUpLayout.f);
                } else {
                    signUpLayout.a(response.getMessage());
                }
            }

        }
    }
}
