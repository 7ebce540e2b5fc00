/*
 * Binds an ActivityStepCallback view to TaskPresenter's shared behavior, adding no members.
 */
package app.presenter;

import app.activity.callbacks.ActivityStepCallback;
import app.network.ApiEnvironment;

public class EurekaActivityPresenter extends TaskPresenter {

    public EurekaActivityPresenter(ActivityStepCallback view, ApiEnvironment service) {
        super(view, service);
    }
}
