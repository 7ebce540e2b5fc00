/*
 * Persists the device token and app version to shared preferences only after the server accepts
 * them; a failed call changes nothing.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.utils.SharedPrefs;

public class DeviceTokenCallback implements Callback<Void> {

  public final String appVersion;
  public final String deviceToken;

  public DeviceTokenCallback(HomePresenter HomePresenter, String appVersion, String deviceToken) {
    this.appVersion = appVersion;
    this.deviceToken = deviceToken;
  }

  @Override
  public void onResponse(Call<Void> call, Response<Void> response) {
    if (response.isSuccessful()) {
      // Preferences take the value first and the key second, as in every call in these callbacks.
      SharedPrefs.getInstance().saveString(deviceToken, "USER_DEVICE_TOKEN");
      SharedPrefs.getInstance().saveString(appVersion, "USER_APP_VERSION");
    }
  }

  @Override
  public void onFailure(Call<Void> call, Throwable t) {

  }
}
