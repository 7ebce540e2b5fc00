package app.api.callbacks;

import app.network.ApiEnvironment;
import views.EditNotificationsView;

/**
 * Holds the notifications view and ApiEnvironment. NotificationSettingsCallback casts view to
 * EditNotificationsActivity.
 */
public class NotificationSettingsBinding {

    public EditNotificationsView view;
    public ApiEnvironment helper;

    public NotificationSettingsBinding(EditNotificationsView view, ApiEnvironment helper) {
        this.view = view;
        this.helper = helper;
    }
}
