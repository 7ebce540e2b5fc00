/*
 * Covers the settings rows for connected accounts, notifications and sharing. Connecting goes from
 * the account list through the providers page to an OAuth web view and back to the list. The two
 * preference screens save when left with back. The tests check the shown message, the stored
 * SharedPrefs values and the row summaries on the settings screen.
 */
package edu.renvedex.eureka.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Switch;

import edu.renvedex.eureka.utils.SharedPrefs;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

/** Connected accounts, notification and sharing preferences. */
public class ConnectionsTest extends SettingsTest {

    @Test
    public void anAccountIsConnectedThroughTheProvidersPage() throws Exception {
        openSettings();
        clickRow("Accounts");
        assertTrue(shows("Nothing to connect yet"));
        app.click("connect_account_btn");
        assertScreen("AddIntegrationAccountActivity");
        clickRow("Google Fit");
        assertScreen("OAuthActivity");
        // The web view shows the provider's page; the user allows access there.
        String page = shadowOf((WebView) app.view("webView")).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, c.getResponseCode());
        app.click("next_btn");
        assertScreen("IntegrationAccountsActivity");
        assertTrue(shows("google-fit"));
        assertTrue(shows("Connected"));
    }

    @Test
    public void notificationChoicesAreSavedWhenLeaving() {
        // These preferences are stored as the strings "1" and "0", not as booleans.
        SharedPrefs.getInstance().saveString("1", "ALLOW_NEW_STUDIES_NOTIFICATIONS");
        SharedPrefs.getInstance().saveString("0", "ALLOW_NEW_FEATURES_NOTIFICATIONS");
        openSettings();
        clickRow("Notifications");
        ((Switch) app.view("new_study_notifications_switch")).setChecked(false);
        ((Switch) app.view("new_eureka_features_notification_switch")).setChecked(true);
        app.back();
        assertScreen("SettingsActivity");
        assertTrue(shows("Notification preferences saved"));
        assertEquals("0", SharedPrefs.getInstance().getString("ALLOW_NEW_STUDIES_NOTIFICATIONS"));
        assertEquals("1", SharedPrefs.getInstance().getString("ALLOW_NEW_FEATURES_NOTIFICATIONS"));
        // After saving, the row summary names the choice that is now on.
        assertTrue(shows("New features"));
    }

    @Test
    public void sharingChoicesAreSavedWhenLeaving() {
        openSettings();
        // The sharing row reads Disconnected before any sharing switch is on and Connected after.
        assertTrue(shows("Disconnected"));
        clickRow("Sharing");
        ((Switch) app.view("share_data_anonymously_switch")).setChecked(true);
        ((Switch) app.view("share_all_data_with_studies_switch")).setChecked(true);
        app.back();
        assertScreen("SettingsActivity");
        assertTrue(shows("Sharing preferences saved"));
        // The anonymous-sharing switch is kept as a boolean under anonym_identity.
        assertTrue(SharedPrefs.getInstance().getBoolean("anonym_identity"));
        assertTrue(shows("Connected"));
    }
}
