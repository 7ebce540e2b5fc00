package app.account;

import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.network2.Response2;
import app.network2.RetrofitCall;
import app.network2.RetrofitCallback;

/**
 * Last step of the chain. It stores the user's names and sends true to profileSaved.
 */
public class ProfileCallback implements RetrofitCallback<Profile> {

    public final ResetPasswordViewModel viewModel;

    public ProfileCallback(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(RetrofitCall<Profile> call, Response2<Profile> response) {
        // A non-successful reply is ignored: no flag or message is sent.
        if (response.isSuccessful()) {
            Profile profile = response.body;

            SharedPrefs.getInstance().saveString(profile.getFirstName(), "USER_FIRST_NAME");
            SharedPrefs.getInstance().saveString(profile.getLastName(), "USER_LAST_NAME");
            viewModel.profileSaved.j(true);
        }
    }

    @Override
    public void onFailure(RetrofitCall<Profile> call, Throwable t) {
        // Network failures clear loading and report the error text.
        viewModel.loading.j(false);
        viewModel.errorMessage.j(t.getLocalizedMessage());
    }
}
