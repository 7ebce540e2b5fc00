package app.onboarding.callbacks;

import app.network.ApiEnvironment;
import contract.ConsentContract;

/**
 * Consent screen presenter. view3 and executor hold the same objects that are passed to super as
 * view and scheduler.
 */
public class OnboardingStepContext extends OnboardingStepPresenter {

    public ConsentContract view3;
    public ApiEnvironment executor;

    public OnboardingStepContext(ConsentContract view3, ApiEnvironment executor) {
        super(view3, executor);
        this.view3 = view3;
        this.executor = executor;
    }

}
