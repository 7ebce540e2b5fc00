/*
 * Bundles the integration accounts view with the API environment so IntegrationAccountsCallback
 * can reach the view.
 */
package app.api.callbacks;

import app.network.ApiEnvironment;
import views.IntegrationAccountsView;

public class IntegrationAccountsHolder {
    public IntegrationAccountsView view;
    public ApiEnvironment repository;

    public IntegrationAccountsHolder(IntegrationAccountsView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }
}
