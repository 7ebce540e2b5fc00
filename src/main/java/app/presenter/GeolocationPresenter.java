/*
 * Binds an ActivityCompletionListener view to TaskPresenter's shared behavior, adding no members.
 */
package app.presenter;

import app.activity.callbacks.ActivityCompletionListener;
import app.network.ApiEnvironment;

public class GeolocationPresenter extends TaskPresenter {

    public GeolocationPresenter(ActivityCompletionListener view, ApiEnvironment service) {
        super(view, service);
    }

}
