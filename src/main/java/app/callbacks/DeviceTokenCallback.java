package app.callbacks;

import app.network2.RetrofitCall;
import app.network2.RetrofitCallback;
import app.network2.Response2;
import edu.renvedex.eureka.utils.SharedPrefs;

/**
 * Saves the token and app version only after the server accepts them. A failed call keeps whatever
 * values were last accepted.
 */
public class DeviceTokenCallback implements RetrofitCallback<Void> {

  public final String appVersion;
  public final String deviceToken;

  public DeviceTokenCallback(HomePresenter HomePresenter, String appVersion, String deviceToken) {
    this.appVersion = appVersion;
    this.deviceToken = deviceToken;
  }

  @Override
  public void onResponse(RetrofitCall<Void> call, Response2<Void> response) {
    if (response.isSuccessful()) {
      SharedPrefs.getInstance().saveString(deviceToken, "USER_DEVICE_TOKEN");
      SharedPrefs.getInstance().saveString(appVersion, "USER_APP_VERSION");
    }
  }

  @Override
  public void onFailure(RetrofitCall<Void> call, Throwable t) {

  }
}
