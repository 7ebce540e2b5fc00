/*
 * Takes the study's geolocation settings from the server and starts the geolocation service with
 * them. It uses the user and study ids saved in shared preferences. A transport failure goes to
 * the error handler. An unsuccessful reply or an empty body starts nothing and reports nothing.
 */
package app.geofence;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeolocationSettingsCallback implements Callback<GeolocationSettings> {

    public final GeofenceContext context;

    public GeolocationSettingsCallback(GeofenceContext context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call<GeolocationSettings> call, Throwable t) {
        context.errorHandler.onGeolocationSettingsFetchError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<GeolocationSettings> call, Response<GeolocationSettings> response) {
        if (response.isSuccessful()) {
            GeolocationSettings geolocationSettings = response.body();

            // USER_ID is stored as a string and parsed here, e.g. "42" yields 42; a value that is
            // not a decimal integer throws NumberFormatException.
            int userId = Integer.parseInt(SharedPrefs.getInstance().getString("USER_ID"));
            int studyId = SharedPrefs.getInstance().getInt("GEOLOCATION_STUDY_ID");

            if (geolocationSettings != null) {
                // The background-check flag is read from the Android parameters, which must be
                // non-null at this point.
                GeolocationUtils.startGeolocationService(
                        EurekaApplication.appContext,
                        userId,
                        studyId,
                        geolocationSettings,
                        geolocationSettings.getAndroidParameters().isBackgroundCheck());
            }
        }
    }
}
