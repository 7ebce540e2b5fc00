package app.onboarding.callbacks;

import api.ApiService;
import views.UniqueParticipantCodeView;

/**
 * view and api hide the superclass fields of the same name. The constructor passes the same
 * objects to super and sets both here.
 */
public class UniqueParticipantCodePresenter extends OnboardingStepPresenter {
    public ApiService api;
    public UniqueParticipantCodeView view;


    public UniqueParticipantCodePresenter(UniqueParticipantCodeView view, ApiService api) {
        super(view, api);
        this.view = view;
        this.api = api;
    }


}
