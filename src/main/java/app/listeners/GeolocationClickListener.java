/*
 * Handles clicks on the geolocation permission screens, with actionIndex choosing the behaviour.
 * Index 0 asks for location permission or submits the geofencing choice, depending on the page.
 * Index 1 opens this app's system settings page. Any other value goes back a page or finishes. The
 * pager page is read at click time, so one listener serves every page.
 */
package app.listeners;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import edu.renvedex.eureka.common.LocationPermissionRequestDialog;
import edu.renvedex.eureka.modules.activities.GeolocationActivity;
import edu.renvedex.eureka.utils.GeolocationUtils;

public final class GeolocationClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0 and 1 takes the back behaviour.
     */
    public final int actionIndex;
    public final GeolocationActivity activity;
    public GeolocationClickListener(GeolocationActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.actionIndex) {
            case 0: {
                GeolocationActivity activity = this.activity;
                int i = activity.viewPager.getCurrentItem();
                // Page 0 handles permission and pages 1 and 2 submit the geofencing choice; any
                // other page index does nothing.
                if (i == 0) {
                    // Check On Android 10+ (api >= 29) : ACCESS_BACKGROUND_LOCATION or else ACCESS_FINE_LOCATION
                    String backgroundLocationPermission =  Build.VERSION.SDK_INT >= 29 ? ACCESS_BACKGROUND_LOCATION : ACCESS_FINE_LOCATION;

                    // Example: on API 28 the check uses ACCESS_FINE_LOCATION and on API 30
                    // ACCESS_BACKGROUND_LOCATION; if granted, the pager jumps to page 1 without a
                    // smooth scroll.
                    if (GeolocationUtils.hasLocationPermission(activity, backgroundLocationPermission)) {
                        // Go to second screen if permission was granted
                        activity.viewPager.setCurrentItem(1, false);
                    } else {
                        // Should we show an explanation?
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, backgroundLocationPermission)) {
                            // Show an explanation
                            activity.permissionDialog = new LocationPermissionRequestDialog(activity, activity.studyColor, activity.permissionDialogListener);
                            // The dialog is stored in the activity's permissionDialog field, and
                            // its listener also comes from the activity.
                            activity.permissionDialog.show();
                        } else {
                            // When no rationale is due, API 30 and above still get the dialog
                            // instead of a direct request, while API 29 and below request through
                            // permissionLauncher. Below 29 the first array entry is
                            // ACCESS_FINE_LOCATION, because backgroundLocationPermission holds
                            // that value there.
                            if (Build.VERSION.SDK_INT >= 30) {
                                // Show an explanation for Android 11+
                                activity.permissionDialog = new LocationPermissionRequestDialog(activity, activity.studyColor, activity.permissionDialogListener);
                                activity.permissionDialog.show();
                            } else if (Build.VERSION.SDK_INT == 29){
                                // if  (Build.VERSION.SDK_INT == 29) request foreground and background permissions together and don't show explanation
                                activity.permissionLauncher.launch(new String[] {
                                        ACCESS_FINE_LOCATION,
                                        ACCESS_COARSE_LOCATION,
                                        backgroundLocationPermission
                                }, null);
                            } else {
                                // if  (Build.VERSION.SDK_INT < 29) request fine and coarse location together and don't show explanation
                                activity.permissionLauncher.launch(new String[] {
                                        backgroundLocationPermission,
                                        ACCESS_COARSE_LOCATION
                                }, null);
                            }
                        }
                    }
                } else if (i == 1) {
                    // Page 1 submits with geofencing allowed and page 2 with it not allowed; the
                    // presenter handles what follows.
                    activity.presenter.setGeofencingAllowed(true);
                } else if (i == 2) {
                    activity.presenter.setGeofencingAllowed(false);
                }
                break;
            }
            case 1: {
                Activity settingsActivity = this.activity;
                // Open the app's settings screen
                int request_code = GeolocationActivity.NO_ID;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                // details page.
                Uri uri = Uri.fromParts("package", settingsActivity.getPackageName(), null);
                intent.setData(uri);
                // Started as a plain activity, so no result comes back to this listener when the
                // user returns.
                settingsActivity.startActivity(intent);
                break;
            }
            default: {
                GeolocationActivity geolocationActivity = this.activity;
                int current = geolocationActivity.viewPager.getCurrentItem();
                // From page 0 the back behaviour closes the screen; from any other page it returns
                // to page 0 without animation.
                if (current == 0) {
                    geolocationActivity.finish();
                } else {
                    geolocationActivity.viewPager.setCurrentItem(0, false);
                }
            }
        }
    }
}
