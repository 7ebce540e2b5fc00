/*
 * Pairs a step host view with an API environment; WelcomeAboardCallback uses its view to finish
 * the screen.
 */
package app.onboarding.callbacks;

import app.network.ApiEnvironment;
import onboardingview.StepHost;

public class WelcomeAboardHolder {
    public StepHost view;
    public ApiEnvironment api;

    public WelcomeAboardHolder(StepHost view, ApiEnvironment api) {
        this.view = view;
        this.api = api;
    }
}
