/*
 * Tests Home against the server's records for a signed-in user. The first test enrols the user in
 * study 3 at step 7 and checks the pending activities and a notification banner. It then marks a
 * task done on the server and sends the reloadHome broadcast to refresh. The others check that
 * Home reports the time zone and exactly one device entry, and that it fetches a cleared JTI
 * again. They also check that Home sends nothing when the stored zone, token and version already
 * match.
 */
package edu.renvedex.eureka.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.HomeRoutes;
import standin.server.Store;

/** Home's pending activities, the device registration at Home's start. */
public class HomeTest extends AppTest {

    @Test
    public void homeListsPendingActivitiesRefreshesAndOpensTheRandomizationNotice() throws Exception {
        Store.User u = Session.signIn();
        // The returned enrolment is kept and its first task edited later. The refresh is expected
        // to reflect that edit.
        HomeRoutes.Enrolment sleep = Session.home().enrol(u.id, 3, 7);
        app.launch();
        // The pending list fills in after the server replies, so wait for its start button before
        // reading texts.
        Session.awaitView(app, "start_btn");
        assertNotNull(Session.withText(app, "Sleep tips"));
        assertNotNull(Session.withText(app, "Morning reminders"));
        assertTrue(app.screenText().contains("[notification_title] Your study group"));

        sleep.tasks.get(0).done = true;
        // The test expects this local broadcast to make Home fetch again without relaunching the
        // screen.
        LocalBroadcastManager.getInstance(app.current()).sendBroadcast(new Intent("reloadHome"));
        app.settle();
        // The done task disappears while the other stays listed.
        assertNull(Session.withText(app, "Sleep tips"));
        assertNotNull(Session.withText(app, "Morning reminders"));

        app.click("notification_layout");
        assertEquals("NotificationDetailActivity", app.current().getClass().getSimpleName());
        // The screen text is the failure message, so a failing run shows what was on screen.
        assertTrue(app.screenText(), app.screenText().contains("follow the evening routine"));
    }

    @Test
    public void homeRegistersTheDeviceOnceAndFetchesAMissingSession() throws Exception {
        Store.User u = Session.signIn();
        app.launch();
        Session.awaitView(app, "home_tab_title_txt");
        // Home sends the JVM's default time zone id to the server.
        assertEquals(TimeZone.getDefault().getID(), Session.home().timeZoneOf(u.id));
        Map<String, JsonObject> devices = Session.home().devicesOf(u.id);
        // One launch yields exactly one device entry, keyed by the token also kept in SharedPrefs.
        assertEquals(1, devices.size());
        String token = devices.keySet().iterator().next();
        assertEquals(token, SharedPrefs.getInstance().getString("USER_DEVICE_TOKEN"));
        assertEquals("android", devices.get(token).get("platform").getAsString());
        assertEquals(SharedPrefs.getInstance().getString("USER_APP_VERSION"), devices.get(token).get("app_version").getAsString());

        // saveString takes the value first and the key second, so this blanks JTI. Restarting Home
        // should then fetch the session again.
        SharedPrefs.getInstance().saveString("", "JTI");
        app.start(new Intent(app.current(), HomeActivity.class));
        // Up to 20 settle rounds, stopping as soon as JTI is non-empty. The assertion below fails
        // if it never fills.
        for (int i = 0; i < 20 && SharedPrefs.getInstance().getString("JTI").isEmpty(); i++) app.settle();
        assertEquals(u.jti, SharedPrefs.getInstance().getString("JTI"));
    }

    @Test
    public void nothingIsSentAgainWhileZoneTokenAndVersionAreUnchanged() throws Exception {
        Store.User u = Session.signIn();
        // Presetting zone, token and version to exactly what Home would send makes the stored
        // state match, so Home should skip both calls.
        SharedPrefs.getInstance().saveString(TimeZone.getDefault().getID(), "USER_TIME_ZONE");
        SharedPrefs.getInstance().saveString(FirebaseMessaging.getInstance().getToken().getResult(), "USER_DEVICE_TOKEN");
        SharedPrefs.getInstance().saveString(String.valueOf(Utils.getCurrentVersionCode(RuntimeEnvironment.getApplication())),
                "USER_APP_VERSION");
        app.launch();
        Session.awaitView(app, "home_tab_title_txt");
        // Nothing reached the server: there is no zone and no device entries.
        assertNull(Session.home().timeZoneOf(u.id));
        assertTrue(Session.home().devicesOf(u.id).isEmpty());
    }
}
