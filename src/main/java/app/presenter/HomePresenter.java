package app.presenter;

import app.activity.callbacks.ActivityCompletionListener;
import app.network.ApiEnvironment;

/**
 * Binds an ActivityCompletionListener view to TaskPresenter's shared behavior, with no members
 * added.
 */
public class HomePresenter extends TaskPresenter {


    public HomePresenter(ActivityCompletionListener view, ApiEnvironment service) {
        super(view, service);
    }

}
