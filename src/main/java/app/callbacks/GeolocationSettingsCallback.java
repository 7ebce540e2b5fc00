package app.callbacks;

import app.network.NetUtilsKt;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Geolocation settings of a "geofencing" activity whose location permission is already granted.
 * The settings go to the screen through setGeolocationSettings, which starts tracking for the study
 * and completes the task assignment.
 */
public class GeolocationSettingsCallback implements Callback<GeolocationSettings> {

    public final TaskActivityPresenter presenter;
    public final int studyId;
    public final int taskAssignmentId;

    public GeolocationSettingsCallback(TaskActivityPresenter presenter, int studyId, int taskAssignmentId) {
        this.presenter = presenter;
        this.studyId = studyId;
        this.taskAssignmentId = taskAssignmentId;
    }

    @Override
    public void onResponse(Call<GeolocationSettings> call, Response<GeolocationSettings> response) {
        if (response.isSuccessful() && response.body() != null) {
            presenter.view.setGeolocationSettings(response.body(), studyId, taskAssignmentId);
        } else {
            APIError apiError = NetUtilsKt.parseApiError(response);
            presenter.view.showProgress(false);
            presenter.view.showError(apiError.getError());
        }
    }

    @Override
    public void onFailure(Call<GeolocationSettings> call, Throwable t) {
        presenter.view.showProgress(false);
        presenter.view.showError(t.getLocalizedMessage());
    }
}
