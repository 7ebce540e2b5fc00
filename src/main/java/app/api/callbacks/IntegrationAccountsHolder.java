package app.api.callbacks;

import api.ApiService;
import views.IntegrationAccountsView;

/**
 * Pairs an integration accounts view with the API service for its callbacks.
 */
public class IntegrationAccountsHolder {
    public IntegrationAccountsView view;
    public ApiService repository;

    public IntegrationAccountsHolder(IntegrationAccountsView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }
}
