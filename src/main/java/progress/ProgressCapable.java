package progress;

import views.BaseView;

/**
 * An onboarding screen that shows progress and errors (onboarding.OnboardingBaseActivity).
 */
public interface ProgressCapable extends BaseView {
}
