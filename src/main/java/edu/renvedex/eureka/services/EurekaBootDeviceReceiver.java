/*
 * Restarts geofence tracking after the device boots. It acts only when the location permission is
 * held and the stored geolocation user id equals the stored user id. It then asks the server for
 * global permissions and hands the reply to a PermissionsCallback bound to a new GeofenceContext
 * that reports errors back to this receiver.
 */
package edu.renvedex.eureka.services;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.network.ApiEnvironment;

import app.geofence.GeofenceContext;
import app.geofence.PermissionsCallback;

import app.network.ApiClientFactory;

import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.geofence.contracts.ErrorHandler;

public class EurekaBootDeviceReceiver extends BroadcastReceiver implements ErrorHandler {


    @Override
    public void onReceive(Context context, Intent intent) {

        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {


            String permission;
            // From Android 10 (Q) on, background location is its own permission; on older versions
            // fine location is what is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permission = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
            } else {
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
            }


            if (GeolocationUtils.hasLocationPermission(context, permission)) {

                int studyId = SharedPrefs.getInstance().getInt("GEOLOCATION_STUDY_ID");
                String userId = SharedPrefs.getInstance().getString("USER_ID");
                String geoDataUserId = SharedPrefs.getInstance().getString("GEOLOCATION_USER_ID");

                // A study id of 0 counts as no study. The two user ids must match so tracking is
                // not resumed for a different user.
                if (studyId != 0 && userId.equals(geoDataUserId)) {
                    int FI_PERMISSIONS = 8;
                    // This receiver is passed as the context's error handler, so failures reach
                    // the two empty methods below.
                    GeofenceContext geofenceContext = new GeofenceContext(this, new ApiEnvironment(FI_PERMISSIONS));
                    PermissionsCallback callback = new PermissionsCallback(geofenceContext, studyId);

                    // The call is asynchronous: onReceive returns before the callback runs.
                    ApiClientFactory.createAuthenticatedService(false, null).getGlobalPermissions().enqueue(callback);
                }

            }
        }
    }

    // A receiver has no screen: a failed fetch during boot is dropped and tracking stays stopped.
    @Override
    public void onPermissionsFetchError(String message) {
    }

    /**
     * Settings fetch failures are dropped in the same way.
     */
    @Override
    public void onGeolocationSettingsFetchError(String message) {
    }

}
