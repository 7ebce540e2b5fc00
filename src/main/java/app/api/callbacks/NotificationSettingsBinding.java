package app.api.callbacks;

import app.services.ApiService;
import app.views.EditNotificationsView;

/**
 * Holds the notifications view and ApiService. NotificationSettingsCallback casts view to
 * EditNotificationsActivity.
 */
public class NotificationSettingsBinding {

    public EditNotificationsView view;
    public ApiService helper;

    public NotificationSettingsBinding(EditNotificationsView view, ApiService helper) {
        this.view = view;
        this.helper = helper;
    }
}
