/*
 * Continues the geolocation flow after the server returns the user's global permissions, which are
 * stored on the home activity. On Android 10 and later the background-location permission is
 * checked; on older versions fine location is checked. If the OS already grants it, geolocation
 * loads for the active enrollment's study when the server allows geofencing; otherwise the flag is
 * set to true and saved back. Without the OS permission, the user is prompted only when the server
 * flag is true, by dialog or by the permission launcher depending on the rationale and the OS
 * version.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.pojos.GlobalPermissions;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.utils.GeolocationUtils;

public class GlobalPermissionsCallback implements Callback<GlobalPermissions> {

  public final HomePresenter presenter;

  public GlobalPermissionsCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(
      Call<GlobalPermissions> call, Response<GlobalPermissions> response) {
    if (response.isSuccessful() && response.body() != null) {
      HomeActivity view = (HomeActivity) presenter.view;
      view.globalPermissions = response.body();
      String permission =
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
              ? Manifest.permission.ACCESS_BACKGROUND_LOCATION
              : Manifest.permission.ACCESS_FINE_LOCATION;
      if (GeolocationUtils.hasLocationPermission(view, permission)) {
        if (Boolean.TRUE.equals(view.globalPermissions.getAllowGeofencing())) {
          // Depends on view.enrollment having been set before this request was made, as the
          // enrollments callback does for an active enrollment.
          view.presenter.loadGeolocation(view.enrollment.getStudy().getId());
        } else {
          view.globalPermissions.setAllowGeofencing(true);
          view.presenter.saveGlobalPermissions(view.globalPermissions);
        }
      } else {
        // Without OS permission, the user is asked only when the server flag is true. A null or
        // false flag only hides the progress indicator.
        if (view.globalPermissions.getAllowGeofencing() != null
            && view.globalPermissions.getAllowGeofencing()) {
          // The explanatory dialog is shown when the system says a rationale is due; on Android 11
          // and later it is shown in either case, and only older versions launch the system
          // request directly.
          if (ActivityCompat.shouldShowRequestPermissionRationale(view, permission)) {
            view.showLocationPermissionDialog();
          } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
              view.showLocationPermissionDialog();
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
              // On Android 10 the background permission is requested in one batch with fine and
              // coarse location; before that, fine and coarse location are requested together.
              view.permissionsLauncher.launch(
                  new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    permission
                  },
                  null);
            } else {
              view.permissionsLauncher.launch(
                  new String[] {permission, Manifest.permission.ACCESS_COARSE_LOCATION}, null);
            }
          }
        } else {
          ((EurekaBaseActivity) presenter.view).showProgress(false);
        }
      }
    } else {
      APIError error = NetUtilsKt.parseApiError(response);
      ((EurekaBaseActivity) presenter.view).showError(error.getError());
      ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
  }

  @Override
  public void onFailure(Call<GlobalPermissions> call, Throwable t) {
    ((EurekaBaseActivity) presenter.view).showProgress(false);
    ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
  }
}
