package app.api.callbacks;

import app.network.ApiClientFactory;
import app.ui.EurekaBaseActivity;

import views.GlobalSharingView;
import app.network.ApiEnvironment;

/**
 * Holds the view and service that a GlobalSharingCallback works with.
 */
public class GlobalSharingDeps {

    public GlobalSharingView view;
    public ApiEnvironment repository;

    public GlobalSharingDeps(GlobalSharingView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Shows progress and saves the two sharing flags (1 on, 0 off); GlobalSharingCallback stores
     * the answer and closes the screen.
     */
    public void executeSharingConfigurationCall(int anonymIdentity, int shareData) {
        ((EurekaBaseActivity) view).showProgress(true);
        ApiClientFactory.getApi(false, null).updateGlobalSharingPreferences(anonymIdentity, shareData)
                .enqueue(new GlobalSharingCallback(this));
    }
}
