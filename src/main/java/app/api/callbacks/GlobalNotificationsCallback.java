/*
 * Passes the global notification settings to the SettingsView of a PushTokenRegistrar. Progress is
 * hidden before the result is examined, so it is off on every path. An HTTP error is parsed for
 * its message, and if parsing throws, that exception's message is shown instead.
 */
package app.api.callbacks;

import app.network.NetUtilsKt;
import edu.renvedex.eureka.pojos.GlobalNotifications;
import edu.renvedex.eureka.pojos.error.APIError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalNotificationsCallback implements Callback<GlobalNotifications> {

    public final PushTokenRegistrar presenter;

    public GlobalNotificationsCallback (PushTokenRegistrar presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GlobalNotifications> call, Throwable t) {
        presenter.view.showProgress(false);
        presenter.view.showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<GlobalNotifications> call, Response<GlobalNotifications> response) {
        presenter.view.showProgress(false);
        if (response.isSuccessful()){
            GlobalNotifications globalNotifications = response.body();
            // The body is handed over unchecked and may be null.
            presenter.view.onNotificationsLoaded(globalNotifications);
        } else {
            // The try covers both the parsing and the showError call, so any exception raised
            // there becomes the displayed message.
            try {
                APIError apiErr = NetUtilsKt.parseApiError(response);
                presenter.view.showError(apiErr.getError());
            } catch (Exception ex) {
                presenter.view.showError(ex.getMessage());
            }
        }
    }
}
