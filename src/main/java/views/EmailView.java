package views;

/**
 * The email step of sign-up (OnboardingEmailActivity), held by EmailState, which casts it to the
 * activity.
 */
public interface EmailView extends BaseView {
}
