package views;

/**
 * A sign-up step that creates the account or continues after it (implemented by the sign-up base
 * onboarding.SignUpActivity). Callbacks cast it to the activity for the rest.
 */
public interface SignUpView extends BaseView {
}
