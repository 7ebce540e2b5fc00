/*
 * Presenter for the participant code screen; its view and api fields hide any same-named
 * superclass fields and hold the constructor arguments.
 */
package app.onboarding.callbacks;

import app.network.ApiEnvironment;
import views.ErrorCapable;

public class UniqueParticipantCodePresenter extends OnboardingStepPresenter {
    public ApiEnvironment api;
    public ErrorCapable view;


    public UniqueParticipantCodePresenter(ErrorCapable view, ApiEnvironment api) {
        super(view, api);
        this.view = view;
        this.api = api;
    }


}
