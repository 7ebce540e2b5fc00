package views;

/**
 * The name step of sign-up (OnboardingNameActivity), held by ImpactStateHolder.
 */
public interface SharingView extends SignUpView {
}
