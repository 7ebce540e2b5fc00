/*
 * Drives the Firebase messaging service directly through Robolectric. onMessageReceived gets
 * RemoteMessage objects built from a Bundle with the keys the system uses, and onNewToken gets
 * refreshed tokens. Posted notifications are read back from the shadow NotificationManager, and an
 * uploaded token is read from the test server's account store. Whether anything is posted depends
 * on a saved JTI session and a non-null body, as the third test shows.
 */
package edu.renvedex.eureka.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import edu.renvedex.eureka.firebase.EurekaFirebaseMessagingService;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.AccountRoutes;
import standin.server.Store;

/** Push notifications: a received message as the system delivers it to the app's service. */
public class PushTest extends AppTest {

    /**
     * The gcm.notification keys form the notification part, and the rest form the data payload. A
     * null title or body is left out of the Bundle rather than stored. A null itemType drops the
     * whole data payload, so permalink and study id go too.
     */
    private static RemoteMessage message(String title, String body, String itemType) {
        Bundle b = new Bundle();
        b.putString("from", "sender");
        if (title != null) b.putString("gcm.notification.title", title);
        if (body != null) b.putString("gcm.notification.body", body);
        if (itemType != null) {
            b.putString("item_type", itemType);
            b.putString("permalink", "daily-check");
            b.putString("study_id", "3");
        }
        return new RemoteMessage(b);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aReceivedMessageShowsANotificationThatOpensHomeWithItsItem() {
        // A saved JTI counts as a session; without one the message posts nothing.
        SharedPrefs.getInstance().saveString("a-session", "JTI");
        EurekaFirebaseMessagingService service = Robolectric.setupService(EurekaFirebaseMessagingService.class);
        service.onMessageReceived(message("New activity", "Your daily check is ready", "surveyor-survey"));

        Notification n = shadowOf(notifications()).getNotification(0);
        assertNotNull(n);
        assertEquals("New activity", shadowOf(n).getContentTitle());
        assertEquals("Your daily check is ready", shadowOf(n).getContentText());
        // The content intent's saved Intent shows where a tap leads: HomeActivity, with the data
        // payload copied in as extras.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("edu.renvedex.eureka.modules.home.HomeActivity", open.getComponent().getClassName());
        assertEquals("surveyor-survey", open.getStringExtra("item_type"));
        assertEquals("daily-check", open.getStringExtra("permalink"));
    }

    @Test
    public void aRefreshedTokenIsSentToTheServersGlobalNotificationsWhenSignedIn() throws Exception {
        Store store = AppDriver.server().store;
        Store.User u = store.addUser("Ada", "Lovelace", "ada@example.org", null, null, "1990-01-01", "secret");
        EurekaFirebaseMessagingService service = Robolectric.setupService(EurekaFirebaseMessagingService.class);
        service.onNewToken("token-before-sign-in");
        app.settle();
        // A token refreshed before sign-in is not sent, so the store holds no notification
        // settings for the user.
        assertNull(AccountRoutes.of(store).notificationsOf(u.id));

        // After signedIn the same service sends the next token; settle lets the request finish
        // before the store is read.
        AppDriver.signedIn(u);
        service.onNewToken("token-2");
        app.settle();
        assertEquals("token-2", AccountRoutes.of(store).notificationsOf(u.id).get("device_token").getAsString());
    }

    @Test
    public void titleFallsBackToTheAppNameAndNothingShowsWithoutABodyOrASession() {
        EurekaFirebaseMessagingService service = Robolectric.setupService(EurekaFirebaseMessagingService.class);
        // No session is saved yet, so even a message with a body posts nothing.
        service.onMessageReceived(message(null, "Hello", null));
        assertEquals(0, shadowOf(notifications()).size());

        SharedPrefs.getInstance().saveString("a-session", "JTI");
        // A session but no body: still nothing is posted.
        service.onMessageReceived(message("Data only", null, "surveyor-survey"));
        assertEquals(0, shadowOf(notifications()).size());

        // With no title the app name is used. This item type also sets the randomization-page
        // flag, the same key the notification-open test checks.
        service.onMessageReceived(message(null, "Hello", "RANDOMIZATION_PAGE_OBJ"));
        assertEquals("Eureka", shadowOf(shadowOf(notifications()).getNotification(0)).getContentTitle());
        assertTrue(SharedPrefs.getInstance().getBoolean("randomization-page"));
    }
}
