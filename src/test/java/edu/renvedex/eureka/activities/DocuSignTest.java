/*
 * Runs the DocuSign activity: a description page, then a pager page whose WebView loads the
 * signing URL from the test server. Robolectric's WebView fetches nothing, so signOn sends the
 * page's requests with plain HTTP, and the test then passes the return URL to the WebView's client
 * by hand. The other tests cover the cancel dialog and the server's error for a template the study
 * lacks.
 */
package edu.renvedex.eureka.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import edu.renvedex.eureka.testing.AppDriver;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The DocuSign study activity. */
public class DocuSignTest extends StudyActivityTest {

    @Test
    public void theDescriptionThenTheSigningPageAndContinueOpensTheNextActivity() throws Exception {
        // Geofencing is left as well, so once this activity is done Continue has a next activity
        // to open.
        inVisitWithOnlyLeft(HEART_STUDY, "records-authorization", "geofencing");
        startFromHome();
        framesDrawn();
        assertEquals("DocuSignActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("Sign the authorization to share your medical records."));

        app.click("next_btn");
        framesDrawn();
        // Next moves the pager to its second page, index 1, which holds the WebView.
        assertEquals(1, ((ViewPager) app.view("main_tab_content")).getCurrentItem());
        WebView page = (WebView) app.view("webView");
        String signing = shadowOf(page).getLastLoadedUrl();
        assertTrue(signing, signing.startsWith(AppDriver.server().url() + "docusign/sign/heart-records?envelope="));
        // Continue stays hidden until the signing flow comes back to the return URL.
        assertEquals(View.GONE, app.view("continue_btn").getVisibility());

        // The WebView loads the page, the user signs (its form posts back), and DocuSign returns to
        // the app's return URL, asking for the button.
        String returned = signOn(signing);
        // The server marks the task done when the form is posted, before the app has seen the
        // return URL.
        assertTrue(task.done);
        // The shadowed WebView never finishes a page on its own, so only this callback with the
        // return URL makes the screen show Continue.
        shadowOf(page).getWebViewClient().onPageFinished(page, returned);
        assertEquals("Continue", ((TextView) app.view("continue_btn")).getText().toString());
        app.click("continue_btn");
        assertEquals("GeolocationActivity", app.current().getClass().getSimpleName());
    }

    /** What the WebView does when the user taps Sign on the page: posts its form, and is sent on to the return URL. */
    private static String signOn(String page) throws Exception {
        // The first GET checks that the page carries a form posting back to the same URL.
        HttpURLConnection get = (HttpURLConnection) new URL(page).openConnection();
        assertTrue(new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<form method=\"post\">"));
        // A second connection is opened because each HttpURLConnection sends one request; this one
        // posts an empty body.
        HttpURLConnection post = (HttpURLConnection) new URL(page).openConnection();
        post.setRequestMethod("POST");
        // With redirects off, the 303 reply and its Location header can be read here instead of
        // being followed.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().close();
        assertEquals(303, post.getResponseCode());
        return post.getHeaderField("Location");
    }

    @Test
    public void cancellingAsksFirstAndThenClosesWithoutCompleting() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "records-authorization");
        startTheActivity();
        app.click("surveyor_cancel_button");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps the activity open. The second attempt below confirms, and the
        // screen closes without marking the task done.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle();
        assertEquals("DocuSignActivity", app.current().getClass().getSimpleName());

        app.click("surveyor_cancel_button");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertNull(app.current());
        assertFalse(task.done);
    }

    @Test
    public void aTemplateTheStudyDoesNotHaveShowsTheServersError() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "records-authorization");
        // The template name is changed in the task's metadata before start. The request then names
        // a template the study has no document for, and the server's message appears on the
        // DocuSign screen.
        task.activity.getAsJsonObject("metadata").addProperty("template_name", "tax-forms");
        startTheActivity();
        assertEquals("DocuSignActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("Document not found"));
    }
}
