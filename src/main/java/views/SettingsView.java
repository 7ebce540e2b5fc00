package views;

import edu.renvedex.eureka.pojos.GlobalNotifications;
import edu.renvedex.eureka.pojos.globalsharingpreferences.GlobalSharingPreferences;

/**
 * The settings screen: loaded global sharing and notification preferences, and the sign-out after logout.
 */
public interface SettingsView extends BaseView {

    void onPreferencesLoaded(GlobalSharingPreferences preferences);

    void onNotificationsLoaded(GlobalNotifications notifications);

    void signOut();
}
