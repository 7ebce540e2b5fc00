package app.onboarding.callbacks;

import api.ApiService;
import views.WelcomeAboardView;

/**
 * Carries the welcome screen view and API service that WelcomeAboardCallback reads.
 */
public class WelcomeAboardHolder {
    public WelcomeAboardView view;
    public ApiService api;

    public WelcomeAboardHolder(WelcomeAboardView view, ApiService api) {
        this.view = view;
        this.api = api;
    }
}
