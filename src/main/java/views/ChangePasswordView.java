package views;

/**
 * The change password screen.
 */
public interface ChangePasswordView extends BaseView {
}
