package app.account;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.forgot_password.ValidateTokenResponse;

import app.network.NetUtilsKt;

import app.network2.Response2;
import app.network2.RetrofitCall;
import app.network2.RetrofitCallback;

/**
 * Handles the reset-token check.
 */
public class ValidateTokenCallback implements RetrofitCallback<ValidateTokenResponse> {

    public final ResetPasswordViewModel viewModel;

    public ValidateTokenCallback(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(RetrofitCall<ValidateTokenResponse> call, Response2<ValidateTokenResponse> response) {
        // A successful reply whose body is null or reports an invalid token changes nothing here.
        if (response.isSuccessful()) {
            ValidateTokenResponse validateTokenResponse = response.body;
            if (validateTokenResponse != null && validateTokenResponse.isTokenValid()) {
                viewModel.tokenValid.j(true);
            }
        } else {
            // A rejected token sends the server's error text to messageText and true to
            // passwordReset.
            APIError ee = NetUtilsKt.parseApiError(response);
            viewModel.messageText.j(ee.getError());
            viewModel.passwordReset.j(true);
        }
    }

    @Override
    public void onFailure(RetrofitCall<ValidateTokenResponse> call, Throwable t) {
        // A network failure touches only errorMessage, and loading is left unchanged.
        viewModel.errorMessage.j(t.getLocalizedMessage());
    }
}
