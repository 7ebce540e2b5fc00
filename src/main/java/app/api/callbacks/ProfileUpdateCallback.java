/*
 * Serves ProfileUpdatePresenter.updateProfileName. A successful status hands the same presenter to
 * SingleFieldProfileReloadCallback and fetches the profile through state.repository, without
 * reading the update's own body. An error status or a network failure hides progress and shows the
 * message.
 */
package app.api.callbacks;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import app.ui.EurekaBaseActivity;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to a profile update. On success, progress stays visible while
 * SingleFieldProfileReloadCallback fetches the profile again, and that callback hides it.
 */
public class ProfileUpdateCallback implements Callback<Profile> {

    public final ProfileUpdatePresenter state;

    public ProfileUpdateCallback(ProfileUpdatePresenter state) {
        this.state = state;
    }

    @Override
    public void onFailure(Call<Profile> call, Throwable t) {
        ((EurekaBaseActivity) state.view).showProgress(false);
        ((EurekaBaseActivity) state.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<Profile> call, Response<Profile> response) {
        // Judged by status, so a success with an empty body still triggers the reload.
        if (response.isSuccessful()) {
            SingleFieldProfileReloadCallback reloadProfileCallback = new SingleFieldProfileReloadCallback(state);
            state.repository.getProfile(reloadProfileCallback);
        } else {
            ((EurekaBaseActivity) state.view).showProgress(false);
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) state.view).showError(error.getError());
        }
    }
}
