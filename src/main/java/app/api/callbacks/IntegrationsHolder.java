package app.api.callbacks;

import api.ApiService;
import views.IntegrationsView;

/**
 * Pairs an integrations view with the API service for the integration callbacks.
 */
public class IntegrationsHolder {
    public IntegrationsView view;
    public ApiService repository;

    public IntegrationsHolder(IntegrationsView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }
}
