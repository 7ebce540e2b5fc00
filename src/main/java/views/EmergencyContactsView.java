package views;

/**
 * The emergency contacts list screen.
 */
public interface EmergencyContactsView extends BaseView {
}
