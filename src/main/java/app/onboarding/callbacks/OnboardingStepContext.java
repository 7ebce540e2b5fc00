package app.onboarding.callbacks;

import onboardingdata.ApiService;
import onboardingviews.ConsentView;

/**
 * Consent screen presenter. view3 and executor hold the same objects that are passed to super as
 * view and scheduler.
 */
public class OnboardingStepContext extends OnboardingStepPresenter {

    public ConsentView view3;
    public ApiService executor;

    public OnboardingStepContext(ConsentView view3, ApiService executor) {
        super(view3, executor);
        this.view3 = view3;
        this.executor = executor;
    }

}
