/*
 * Starts the sign-in chain that follows a password reset. A successful reply stores the JTI and
 * user id, then requests the user's causes, handled by CausesCallback, which in turn fetches the
 * profile. Error replies and failed calls report a message and end loading on
 * ResetPasswordViewModel.
 */
package app.account;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.forgot_password.NewPasswordResponse;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.network.ApiClientFactory;
import app.network.NetUtilsKt;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class NewPasswordCallback implements Callback<NewPasswordResponse> {

    public final ResetPasswordViewModel viewModel;

    public NewPasswordCallback(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<NewPasswordResponse> call, Response<NewPasswordResponse> response) {
        if (response.isSuccessful()) {
            NewPasswordResponse result = response.body();
            if (result != null) {
                // Both values are saved before the next request is queued.
                SharedPrefs.getInstance().saveString(result.getJti(), "JTI");
                // The user id is stored in text form through String.valueOf.
                SharedPrefs.getInstance().saveString(String.valueOf(result.getUserId()), "USER_ID");

                // loading stays on here; the chained callbacks decide when it ends.
                ApiClientFactory.getUserApi(false, null).getUserCauses().enqueue(new CausesCallback(viewModel));
            }
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            viewModel.errorMessage.setValue(error.getError());
            viewModel.loading.setValue(false);
        }
    }

    @Override
    public void onFailure(Call<NewPasswordResponse> call, Throwable t) {
        viewModel.loading.setValue(false);
        viewModel.errorMessage.setValue(t.getLocalizedMessage());
    }
}
