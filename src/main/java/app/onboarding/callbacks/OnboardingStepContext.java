package app.onboarding.callbacks;

import app.network.ApiEnvironment;
import contract.ConsentContract;

/**
 * Consent screen presenter. consentView and executor hold the same objects that are passed to super as
 * view and scheduler.
 */
public class OnboardingStepContext extends OnboardingStepPresenter {

    public ConsentContract consentView;
    public ApiEnvironment executor;

    public OnboardingStepContext(ConsentContract consentView, ApiEnvironment executor) {
        super(consentView, executor);
        this.consentView = consentView;
        this.executor = executor;
    }

}
