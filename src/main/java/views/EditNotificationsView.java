package views;

/**
 * The notification settings screen.
 */
public interface EditNotificationsView extends BaseView {
}
