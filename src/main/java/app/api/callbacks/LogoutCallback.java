/*
 * Completes logout for the registrar's SettingsView. A successful response triggers signOut, an
 * HTTP error shows the parsed message, and a network failure shows the throwable's message.
 * Progress is hidden first in every case.
 */
package app.api.callbacks;

import app.network.NetUtilsKt;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.Logout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutCallback implements Callback<Logout> {

    public final PushTokenRegistrar presenter;

    public LogoutCallback (PushTokenRegistrar presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Logout> call, Throwable t) {
        presenter.view.showProgress(false);
        presenter.view.showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<Logout> call, Response<Logout> response) {
        presenter.view.showProgress(false);
        if (response.isSuccessful()){
            // The response body is not read. Success status alone triggers signOut.
            presenter.view.signOut();
        } else {
            // Unlike the notification callbacks, this parse is not wrapped in a try.
            APIError apiErr = NetUtilsKt.parseApiError(response);
            presenter.view.showError(apiErr.getError());
        }
    }
}
