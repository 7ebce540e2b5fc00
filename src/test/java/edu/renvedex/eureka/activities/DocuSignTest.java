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

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J33 the DocuSign study activity. */
public class DocuSignTest extends StudyActivityTest {

    @Test
    public void theDescriptionThenTheSigningPageAndContinueOpensTheNextActivity() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "records-authorization", "geofencing");
        startTheActivity();
        framesDrawn();
        assertEquals("DocuSignActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("Sign the authorization to share your medical records."));

        app.click("next_btn");
        framesDrawn();
        assertEquals(1, ((ViewPager) app.view("main_tab_content")).getCurrentItem());
        WebView page = (WebView) app.view("webView");
        String signing = AppDriver.server().url() + "docusign/sign/heart-records";
        assertEquals(signing, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, app.view("continue_btn").getVisibility());

        // Once signed, DocuSign returns to its page asking for the button, and reports the envelope
        // to the platform, which completes the assignment.
        shadowOf(page).getWebViewClient().onPageFinished(page, signing + "?event=signing_complete&mobile=true&show_button=continue");
        task.done = true;
        assertEquals("Continue", ((TextView) app.view("continue_btn")).getText().toString());
        app.click("continue_btn");
        assertEquals("GeolocationActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void cancellingAsksFirstAndThenClosesWithoutCompleting() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "records-authorization");
        startTheActivity();
        app.click("surveyor_cancel_button");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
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
        task.activity.getAsJsonObject("metadata").addProperty("template_name", "tax-forms");
        startTheActivity();
        assertEquals("DocuSignActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("Document not found"));
    }
}
