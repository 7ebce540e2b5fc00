/*
 * Moves the geolocation pager to page 1 when location access is granted and to page 2 when it is
 * not, after either an activity result or a permission request. callbackType chooses how the
 * result is read, so one class serves both kinds of registration.
 */
package app.listeners;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import edu.renvedex.eureka.modules.activities.GeolocationActivity;
import edu.renvedex.eureka.utils.GeolocationUtils;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
    /**
     * 0 means the result is an ActivityResult; any other value means a Map from permission name to
     * grant flag.
     */
    public final int callbackType;
    public final GeolocationActivity activity;
    public PermissionResultCallback(GeolocationActivity activity, int callbackType) {
        super();
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.callbackType) {
            case 0: {
                GeolocationActivity geolocationActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) result;

                int requestCode = GeolocationActivity.NO_ID;

                // The result code is not read; the current permission state is checked instead,
                // background location on API 29 and above and fine location below.
                String locationPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? ACCESS_FINE_LOCATION : ACCESS_BACKGROUND_LOCATION;
                if (!GeolocationUtils.hasLocationPermission(geolocationActivity, locationPermission)) {
                    // Go to the 3rd screen (show permission denied message)
                    geolocationActivity.viewPager.setCurrentItem(2, false);
                } else {
                    geolocationActivity.viewPager.setCurrentItem(1, false);
                }
                break;
            }
            default: {
                GeolocationActivity geolocationActivity = this.activity;
                Map grants = (Map) result;
                int requestCode = GeolocationActivity.NO_ID;

                Boolean fineLocationGranted = (Boolean) grants.get(ACCESS_FINE_LOCATION);

                // On API 29 and above only the background entry decides, so a fine grant on its
                // own still leads to page 2. Example: on API 30, {fine: true, background: false}
                // goes to page 2, and a missing background key also counts as denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Boolean backgroundLocationGranted = (Boolean) grants.get(ACCESS_BACKGROUND_LOCATION);
                    if (backgroundLocationGranted != null && backgroundLocationGranted) {
                        geolocationActivity.viewPager.setCurrentItem(1, false);
                    } else {
                        geolocationActivity.viewPager.setCurrentItem(2, false);
                    }
                } else if (fineLocationGranted != null && fineLocationGranted) {
                    geolocationActivity.viewPager.setCurrentItem(1, false);
                } else {
                    // Go to the 3rd screen (show permission denied message)
                    geolocationActivity.viewPager.setCurrentItem(2, false);
                }
            }
        }

    }
}
