/*
 * Finishes the geofencing permission flow once global permissions are updated. If the reply
 * confirms that geofencing is allowed, it stores that flag, reads the user id from preferences and
 * starts the geolocation service. The service uses the settings GeofencingPageCallback stored on
 * the activity. Any success reply then completes the task assignment through the activity's own
 * presenter. A non-2xx reply shows the error, and progress is cleared on every response.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;

import edu.renvedex.eureka.modules.activities.GeolocationActivity;
import edu.renvedex.eureka.pojos.GlobalPermissions;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

/**
 * Callback for saving the geofencing permission
 */
public class GeofencingSaveCallback implements Callback<GlobalPermissions> {

    public final GeofencingPermissionPresenter presenter;

    public GeofencingSaveCallback(GeofencingPermissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GlobalPermissions> call, Throwable t) {
        ((EurekaBaseActivity) presenter.geolocationView).showProgress(false);
        ((EurekaBaseActivity) presenter.geolocationView).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<GlobalPermissions> call,
            Response<GlobalPermissions> response) {
        if (response.isSuccessful()) {
            GlobalPermissions globalPermissions = response.body();
            GeolocationActivity geolocationActivity = (GeolocationActivity) presenter.geolocationView;
            // A null body or a false flag skips the service start but still leads to completing
            // the assignment below.
            if (globalPermissions != null && globalPermissions.getAllowGeofencing()) {
                SharedPrefs.getInstance().saveBoolean(true, "GEOLOCATION_ALLOWED");
                // USER_ID is stored as a string; parseInt throws NumberFormatException if it is
                // missing or not numeric.
                int userId = Integer.parseInt(SharedPrefs.getInstance().getString("USER_ID"));
                Context applicationContext = geolocationActivity.getApplicationContext();
                int studyId = geolocationActivity.studyId;
                // These settings were stored by GeofencingPageCallback, so that earlier call must
                // have succeeded before this point.
                GeolocationSettings settings = geolocationActivity.geolocationSettings;
                GeolocationUtils.startGeolocationService(applicationContext, userId, studyId, settings,
                        settings.getAndroidParameters().isBackgroundCheck());
            }
            // Completion runs whether or not geofencing was allowed, so declining still finishes
            // the task.
            geolocationActivity.presenter.completeTaskAssignment(geolocationActivity.studyId,
                    geolocationActivity.assignmentId);
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) presenter.geolocationView).showError(error.getError());
        }
        ((EurekaBaseActivity) presenter.geolocationView).showProgress(false);
    }

}
