/*
 * Covers the push-notifications activity, started directly and through the kick-off screen.
 * Enabling opens the system's notification settings for this app with request code 5555. The
 * result delivered back, even a cancel, completes the task.
 */
package edu.renvedex.eureka.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import edu.renvedex.eureka.modules.activities.PushNotificationsActivity;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Allow push notifications. */
public class PushNotificationsTest extends StudyActivityTest {

    @Test
    public void theNotificationSettingsOpenAndOnReturnTheActivityCompletes() throws Exception {
        inVisitWithOnlyLeft(SUGAR_STUDY, "push-notifications");
        // The screen is started without the kick-off screen, so the current task assignment id is
        // stored first for the activity to complete.
        SharedPrefs.getInstance().saveInt(task.id, "CURRENT_TASK_ASSIGNMENT_ID");
        app.start(new Intent(RuntimeEnvironment.getApplication(), PushNotificationsActivity.class));
        Activity screen = app.current();
        app.view("button_enable_notifications").performClick();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.intent.getAction());
        assertEquals(screen.getPackageName(), settings.intent.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertEquals(5555, settings.requestCode);

        // The result is a cancel, like coming back from settings without a choice, yet the task is
        // still done.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        app.settle();
        assertTrue(task.done);
        assertNull(app.current());
    }

    @Test
    public void thePushNotificationsPermalinkCompletesWithoutAScreen() throws Exception {
        inVisitWithOnlyLeft(SUGAR_STUDY, "push-notifications");
        startTheActivity();
        assertTrue(task.done);
        // Only the kick-off screen was visited: this permalink completes without opening a screen
        // of its own.
        assertEquals("[KickOffActivity]", app.visited().toString());
        assertNull(app.current());
    }
}
