/*
 * Starts location tracking once the study's geolocation settings arrive, then completes the task
 * assignment. The callback holds the presenter whose view shows progress and errors, along with
 * the study and activity ids captured when the request was made.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.listeners.ActivityLauncher;
import app.network.ApiEnvironment;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

/**
 * Callback that starts the geolocation service once the settings are loaded
 */
public class GeolocationStartCallback implements Callback<GeolocationSettings> {

    public final TaskPresenter presenter;

    /**
     * Passed as the second argument to completeTaskAssignment once tracking has started.
     */
    public final int activityId;

    public final int studyId;

    public GeolocationStartCallback(final TaskPresenter presenter, final int studyId,
            final int activityId) {
        this.presenter = presenter;
        this.studyId = studyId;
        this.activityId = activityId;
    }

    @Override
    public void onFailure(final Call<GeolocationSettings> call, final Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
    }

    /**
     * On success the tracking service starts before the task assignment is completed. Progress is
     * cleared on every response, and a non-success response shows the error text.
     */
    @Override
    public void onResponse(final Call<GeolocationSettings> call,
            final Response<GeolocationSettings> response) {
        if (response.isSuccessful()) {
            // create tracking service
            GeolocationSettings settings = response.body();
            // The view is cast to ActivityLauncher and is used both for the service start and as
            // the view of a new TaskPresenter.
            ActivityLauncher launcher = (ActivityLauncher) this.presenter.view;
            // A separate TaskPresenter with its own ApiEnvironment performs the completion; this
            // local name hides the presenter field inside this block.
            TaskPresenter presenter = new TaskPresenter(launcher, new ApiEnvironment(7));

            // parseInt throws NumberFormatException if USER_ID is missing or not numeric.
            int userId = Integer.parseInt(SharedPrefs.getInstance().getString("USER_ID"));
            GeolocationUtils.startGeolocationService(launcher, userId, studyId, settings,
                    settings.getAndroidParameters().isBackgroundCheck());
            // Completion is requested only after startGeolocationService has returned.
            presenter.completeTaskAssignment(studyId, activityId);
        } else {
            ((EurekaBaseActivity) presenter.view).showError(NetUtilsKt.parseApiError(response).getError());
        }
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
}
