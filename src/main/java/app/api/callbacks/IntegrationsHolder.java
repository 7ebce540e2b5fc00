/*
 * Pairs the integration account view with the API environment; AuthorizeUrlCallback and
 * AvailableIntegrationsCallback read its view.
 */
package app.api.callbacks;

import app.network.ApiEnvironment;
import views.IntegrationAccountView;

public class IntegrationsHolder {
    public IntegrationAccountView view;
    public ApiEnvironment repository;

    public IntegrationsHolder(IntegrationAccountView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }
}
