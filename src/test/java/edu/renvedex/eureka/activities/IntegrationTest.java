/*
 * Opens the OAuth integration activity from a task whose metadata names the provider and says
 * whether connecting is optional. The WebView's last loaded URL shows the authorize address the
 * app built. A plain GET to it acts as the user allowing access, after which the server has marked
 * the task done.
 */
package edu.renvedex.eureka.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import edu.renvedex.eureka.testing.AppDriver;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Connect a third-party integration for a study. */
public class IntegrationTest extends StudyActivityTest {

    @Test
    public void theProvidersPageOpensAndAnOptionalConnectionIsSkippedAfterConfirming() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "connect-tracker");
        startTheActivity();
        assertEquals("OAuthActivity", app.current().getClass().getSimpleName());
        // The authorize address carries the signed-in user's id and study_id 1, the heart study.
        assertEquals(AppDriver.server().url() + "oauth/fitbit/authorize?user_id=" + user.id + "&study_id=1",
                shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
        assertTrue(app.screenText().contains("Connect your tracker"));

        // Skipping an optional connection asks for confirmation first. Confirming counts the task
        // as done and closes the screen.
        app.click("skip_btn");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertTrue(task.done);
        assertNull(app.current());
    }

    @Test
    public void aRequiredConnectionHasNoSkipAndIsDoneOnceTheProviderIsConnected() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "connect-tracker");
        // Setting optional to false under metadata.activity hides the skip button.
        task.activity.getAsJsonObject("metadata").getAsJsonObject("activity").addProperty("optional", false);
        startFromHome();
        assertEquals("OAuthActivity", app.current().getClass().getSimpleName());
        assertEquals(View.GONE, app.view("skip_btn").getVisibility());
        // The WebView loads the provider's page, where the user allows access.
        String page = shadowOf((WebView) app.view("webView")).getLastLoadedUrl();
        // The 200 reply from the provider page is what completes the task on the server; Next then
        // returns Home with nothing left to do.
        assertEquals(200, ((HttpURLConnection) new URL(page).openConnection()).getResponseCode());
        assertTrue(task.done);
        app.click("next_btn");
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("You're good for now"));
    }

    @Test
    public void anIntegrationThePlatformDoesNotKnowShowsItsErrorAndOpensNothing() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "connect-tracker");
        // An integration name the server does not know keeps the app on the kick-off screen,
        // showing the server's error.
        task.activity.getAsJsonObject("metadata").addProperty("integration", "myspace");
        startTheActivity();
        assertEquals("KickOffActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("Integration not found"));
    }
}
