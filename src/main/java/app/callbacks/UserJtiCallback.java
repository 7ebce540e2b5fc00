/*
 * Continues home start-up once the server returns the user's JTI. The JTI is saved to SharedPrefs
 * first. The activity's presenter then shows progress, loads the user profile through its
 * repository with a UserProfileCallback, syncs the time zone and uploads the push token. These
 * three calls start one after another without waiting on each other. A failure or unsuccessful
 * response shows the error and hides progress.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.UserJti;
import edu.renvedex.eureka.utils.SharedPrefs;

public class UserJtiCallback implements Callback<UserJti> {

    public final HomePresenter presenter;

    public UserJtiCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<UserJti> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }

    @Override
    public void onResponse(Call<UserJti> call, Response<UserJti> response) {
        if (response.isSuccessful() && response.body() != null) {
            String jti = response.body().getJti();
            HomeActivity activity = (HomeActivity) presenter.view;
            SharedPrefs.getInstance().saveString(jti, "JTI");
            // Follow-up work uses the activity's current presenter, which need not be the
            // presenter this callback was created with.
            HomePresenter homePresenter = activity.presenter;
            ((EurekaBaseActivity) homePresenter.view).showProgress(true);
            homePresenter.repository.loadUserProfile(new UserProfileCallback(homePresenter));
            activity.presenter.syncTimeZone();
            activity.presenter.uploadPushToken();
        } else {
            // Some error happened here
            APIError apiError = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) presenter.view).showError(apiError.getError());
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }
    }
}
