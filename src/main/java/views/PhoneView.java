package views;

/**
 * A screen that edits or verifies the phone number.
 */
public interface PhoneView extends BaseView {
}
