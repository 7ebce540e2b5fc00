/*
 * Callback for sign-in screen actions, chosen by kind. Kind 0 checks the email. An invalid email
 * shows the rss_error_invalid_email toast. A valid one requests a password reset through
 * DataProvider.forgotPassword with the text of the layout's f, attaching a new kind-2 handler.
 * Kind 1 calls the layout's b(). Kind 2 receives the reset reply and toasts its message.
 */
package app.ui.steps;

import android.widget.RelativeLayout;
import android.widget.Toast;

import org.researchstack.backbone.utils.ObservableUtils;
import org.researchstack.skin.DataProvider;
import org.researchstack.skin.DataResponse;
import org.researchstack.skin.R;
import org.researchstack.skin.ui.layout.SignInStepLayout;

import hg.b_2;

public final class SignInActionHandler implements b_2  {
    public final SignInStepLayout view;
    public final int kind;
    public SignInActionHandler(final SignInStepLayout view, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 2:
                this.view = view;
                return;
            case 1:
                this.view = view;
                return;
            default:
                this.view = view;
                return;
        }
    }

    @Override
    public void a(final Object retOb) {
        switch (kind) {
            case 0:
                if (!view.isEmailValid()) {
                    Toast.makeText(view.getContext(), R.string.rss_error_invalid_email, Toast.LENGTH_SHORT).show();
                }
                else {
                    DataProvider.getInstance().forgotPassword(((RelativeLayout)view).getContext(), view.f.getText().toString()).b(ObservableUtils.applyDefault()).k((b_2)new SignInActionHandler(view, 2));
                }
                break;
            case 1:
                view.b();
                break;
            default:
                // Expects the reply delivered after the kind-0 forgotPassword call. Any argument
                // that is not a DataResponse throws ClassCastException here.
                final DataResponse dataResponse = (DataResponse)retOb;
                Toast.makeText(view.getContext(), (CharSequence)dataResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
