/*
 * Handles the reply with the user's causes in the sign-in chain that follows a password reset. It
 * stores the cause ids as one comma-separated string, then requests the profile, whose reply goes
 * to ProfileCallback. Error replies and failed calls clear loading and report a message on the
 * shared ResetPasswordViewModel.
 */
package app.account;

import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.ArrayList;

import app.network.ApiClientFactory;
import app.network.NetUtilsKt;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class CausesCallback implements Callback<ArrayList<Cause>> {

    public final ResetPasswordViewModel viewModel;

    public CausesCallback(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ArrayList<Cause>> call, Response<ArrayList<Cause>> response) {
        if (response.isSuccessful()) {
            ArrayList<Cause> userCauses = response.body();
            String userCausesIds = "";
            // Each id gets a trailing comma, so ids 3 and 7 give "3,7," before the trim below.
            for (Cause cause : userCauses) {
                userCausesIds = userCausesIds + cause.getId() + ",";
            }
            // An empty list leaves the string empty, and the empty string is still saved.
            if (!userCausesIds.isEmpty()) { // remove last ','
                userCausesIds = userCausesIds.substring(0, userCausesIds.length() - 1);
            }

            SharedPrefs.getInstance().saveString(userCausesIds, "USER_CAUSES_IDS");

            // loading is left on here because the profile request continues the chain.
            ApiClientFactory.getUserApi(false, null).getProfile().enqueue(new ProfileCallback(viewModel));
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            viewModel.errorMessage.setValue(error.getError());
            viewModel.loading.setValue(false);
        }
    }

    @Override
    public void onFailure(Call<ArrayList<Cause>> call, Throwable t) {
        viewModel.loading.setValue(false);
        viewModel.errorMessage.setValue(t.getLocalizedMessage());
    }
}
