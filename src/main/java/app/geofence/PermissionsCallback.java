/*
 * First step of geofencing setup: it checks global permissions and, only when geofencing is
 * explicitly allowed, requests the study's geolocation settings for GeolocationSettingsCallback to
 * use. Fetch failures and error replies go to the error handler in the shared context.
 */
package app.geofence;

import edu.renvedex.eureka.pojos.GlobalPermissions;
import edu.renvedex.eureka.pojos.error.APIError;

import app.network.NetUtilsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermissionsCallback implements Callback<GlobalPermissions> {

    public final GeofenceContext context;
    public final int studyId;

    public PermissionsCallback(GeofenceContext context, int studyId) {
        this.context = context;
        this.studyId = studyId;
    }

    @Override
    public void onFailure(Call<GlobalPermissions> call, Throwable t) {
        context.errorHandler.onPermissionsFetchError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<GlobalPermissions> call, Response<GlobalPermissions> response) {
        if (response.isSuccessful()) {
            GlobalPermissions permissions = response.body();
            // The Boolean is checked for null before unboxing; a null body, a null flag or false
            // ends the chain without any report.
            if (permissions != null && permissions.getAllowGeofencing() != null && permissions.getAllowGeofencing()) {
                // The same context is passed on, so settings errors reach the same handler.
                context.apiService.getGeolocationSettings(studyId, new GeolocationSettingsCallback(context));
            }
        } else {
            APIError apiError = NetUtilsKt.parseApiError(response);
            context.errorHandler.onPermissionsFetchError(apiError.getError());
        }
    }
}
