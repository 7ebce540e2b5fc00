/*
 * Ends the sign-in chain that follows a reset: it saves the profile's first and last name and sets
 * profileSaved on ResetPasswordViewModel. A failed call clears loading and reports the exception's
 * message.
 */
package app.account;

import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.SharedPrefs;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ProfileCallback implements Callback<Profile> {

    public final ResetPasswordViewModel viewModel;

    public ProfileCallback(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<Profile> call, Response<Profile> response) {
        // A non-successful reply clears loading and reports the status message.
        if (response.isSuccessful()) {
            // Only the first and last name are kept from the profile.
            Profile profile = response.body();

            SharedPrefs.getInstance().saveString(profile.getFirstName(), "USER_FIRST_NAME");
            SharedPrefs.getInstance().saveString(profile.getLastName(), "USER_LAST_NAME");
            // loading is left unchanged on this path; profileSaved is the only signal set.
            viewModel.profileSaved.setValue(true);
        } else {
            viewModel.loading.setValue(false);
            viewModel.errorMessage.setValue(response.message());
        }
    }

    @Override
    public void onFailure(Call<Profile> call, Throwable t) {
        viewModel.loading.setValue(false);
        viewModel.errorMessage.setValue(t.getLocalizedMessage());
    }
}
