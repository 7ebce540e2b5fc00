/*
 * Interprets the reply to the reset-token check for ResetPasswordViewModel.
 */
package app.account;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.forgot_password.ValidateTokenResponse;

import app.network.NetUtilsKt;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ValidateTokenCallback implements Callback<ValidateTokenResponse> {

    public final ResetPasswordViewModel viewModel;

    public ValidateTokenCallback(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ValidateTokenResponse> call, Response<ValidateTokenResponse> response) {
        if (response.isSuccessful()) {
            ValidateTokenResponse validateTokenResponse = response.body();
            // A successful reply with a null body, or with a token reported invalid, changes
            // nothing, so tokenValid stays false.
            if (validateTokenResponse != null && validateTokenResponse.isTokenValid()) {
                viewModel.tokenValid.setValue(true);
            }
        } else {
            APIError ee = NetUtilsKt.parseApiError(response);
            // A rejected token goes to messageText and sets passwordReset, not errorMessage.
            viewModel.messageText.setValue(ee.getError());
            viewModel.passwordReset.setValue(true);
        }
    }

    @Override
    public void onFailure(Call<ValidateTokenResponse> call, Throwable t) {
        // A failed call leaves tokenValid false and reports only the exception's message; loading
        // is not touched.
        viewModel.errorMessage.setValue(t.getLocalizedMessage());
    }
}
