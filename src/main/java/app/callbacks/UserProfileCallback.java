package app.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.SharedPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile load started once a new JTI is stored. The profile's ids and names are saved, then the
 * home screen goes on to load the enrollments that build its tabs.
 */
public class UserProfileCallback implements Callback<Profile> {

    public final HomePresenter presenter;

    public UserProfileCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Profile> call, Response<Profile> response) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        if (response.isSuccessful() && response.body() != null) {
            Profile profile = response.body();
            SharedPrefs.getInstance().saveString(String.valueOf(profile.getUserId()), "USER_ID");
            SharedPrefs.getInstance().saveString(profile.getFirstName(), "USER_FIRST_NAME");
            SharedPrefs.getInstance().saveString(profile.getLastName(), "USER_LAST_NAME");
            // Email when present, otherwise the phone number, as the profile tab stores it.
            String emailOrPhone = profile.getEmail() != null && !profile.getEmail().isEmpty()
                    ? profile.getEmail()
                    : profile.getPhoneNumber();
            SharedPrefs.getInstance().saveString(emailOrPhone, "USER_EMAIL_PHONE");
            presenter.getEnrolledStudies();
        } else {
            APIError apiError = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) presenter.view).showError(apiError.getError());
        }
    }

    @Override
    public void onFailure(Call<Profile> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
    }
}
