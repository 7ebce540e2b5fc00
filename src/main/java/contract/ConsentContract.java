package contract;

import progress.ProgressCapable;

/**
 * The study consent screen (ConsentActivity), held by OnboardingStepContext, whose callbacks cast
 * it to the activity.
 */
public interface ConsentContract extends ProgressCapable {
}
