package app.api.callbacks;

import app.network.NetUtilsKt;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.Logout;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

/**
 * Reports the logout result to the registrar's settings view.
 */
public class LogoutCallback implements b_2<Logout> {

    public final PushTokenRegistrar presenter;

    public LogoutCallback (PushTokenRegistrar presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(a_2<Logout> call, Throwable t) {
        presenter.view.showProgress(false);
        presenter.view.showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(a_2<Logout> call, q_2<Logout> response) {
        // Progress is hidden on every response, before either onLogout or the error message.
        presenter.view.showProgress(false);
        if (response.b()){
            presenter.view.onLogout();
        } else {
            APIError apiErr = NetUtilsKt.parseApiError(response);
            presenter.view.showError(apiErr.getError());
        }
    }
}
