package onboardingview;

import views.BaseView;

/**
 * The "welcome aboard" step of a study's onboarding (WelcomeAboardActivity), held by
 * WelcomeAboardHolder, whose callback casts it to the activity.
 */
public interface StepHost extends BaseView {
}
