package views;

/**
 * The SMS security code step (OnboardingSecurityCodeActivity), held by PhoneVerificationContext,
 * which casts it to the activity.
 */
public interface SecurityCodeView extends BaseView {
}
