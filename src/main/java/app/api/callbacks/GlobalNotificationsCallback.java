package app.api.callbacks;

import app.network.NetUtilsKt;
import edu.renvedex.eureka.pojos.GlobalNotifications;
import edu.renvedex.eureka.pojos.error.APIError;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

public class GlobalNotificationsCallback implements b_2<GlobalNotifications> {

    public final PushTokenRegistrar presenter;

    public GlobalNotificationsCallback (PushTokenRegistrar presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(a_2<GlobalNotifications> call, Throwable t) {
        presenter.view.showProgress(false);
        presenter.view.showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(a_2<GlobalNotifications> call, q_2<GlobalNotifications> response) {
        // Progress is hidden before branching, so it is off for both the success and error paths.
        presenter.view.showProgress(false);
        if (response.b()){
            GlobalNotifications globalNotifications = response.b;
            // The body is passed on as it is, null included.
            presenter.view.showGlobalNotifications(globalNotifications);
        } else {
            // If parsing the error body throws, that exception's message is shown instead, so an
            // error is still reported.
            try {
                APIError apiErr = NetUtilsKt.parseApiError(response);
                presenter.view.showError(apiErr.getError());
            } catch (Exception ex) {
                presenter.view.showError(ex.getMessage());
            }
        }
    }
}
