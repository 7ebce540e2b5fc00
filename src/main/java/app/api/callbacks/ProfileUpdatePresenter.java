/*
 * Starts profile writes for a ProfileView that must also be an EurekaBaseActivity. Each method
 * shows progress, then enqueues a request built by ApiClientFactory.getApi(false, null).
 * updateProfile's anonymous callback and ProfileUpdateCallback take the same steps: on success
 * they reload the profile through repository with SingleFieldProfileReloadCallback, which hides
 * progress; otherwise they hide progress and show the error.
 */
package app.api.callbacks;

import edu.renvedex.eureka.pojos.users.profile.ProfileNameRequest;

import views.ProfileView;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import app.ui.EurekaBaseActivity;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import app.network.ApiEnvironment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdatePresenter {

    public ProfileView view;
    public ApiEnvironment repository;

    public ProfileUpdatePresenter(ProfileView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

    public void updateProfile(Profile profile) {
        ((EurekaBaseActivity) view).showProgress(true);
        Callback<Profile> callback = new Callback<Profile>() {
            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                if (response.isSuccessful()) {
                    // ProfileUpdatePresenter.this is required, because plain this here is the
                    // anonymous Callback, not the presenter whose view the reload callback reads.
                    SingleFieldProfileReloadCallback reloadProfileCallback = new SingleFieldProfileReloadCallback(ProfileUpdatePresenter.this);
                    repository.getProfile(reloadProfileCallback);
                } else {
                    ((EurekaBaseActivity) view).showProgress(false);
                    APIError error = NetUtilsKt.parseApiError(response);
                    ((EurekaBaseActivity) view).showError(error.getError());
                }
            }
        };
        // Enqueued only after showProgress(true), so no reply can hide progress before it is
        // shown.
        ApiClientFactory.getApi(false, null).updateProfile(profile).enqueue(callback);
    }

    /**
     * Saves a new first and last name; ProfileUpdateCallback then reloads the profile.
     */
    public void updateProfileName(ProfileNameRequest request) {
        ((EurekaBaseActivity) view).showProgress(true);
        ApiClientFactory.getApi(false, null).updateProfileName(request).enqueue(new ProfileUpdateCallback(this));
    }
}
