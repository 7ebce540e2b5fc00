package edu.renvedex.eureka.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import edu.renvedex.eureka.testing.AppDriver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.HomeRoutes;

/** J53 studies joined and their consents (text, DocuSign), J54 the app's pages and contacting a study team. */
public class StudiesAndPagesTest extends SettingsTest {

    @Test
    public void aJoinedStudysConsentsOpenAsTextOrDocuSign() throws Exception {
        HomeRoutes home = HomeRoutes.of(AppDriver.server());
        home.enrol(user.id, 1, 0).consents.put(11, "approved");
        home.enrol(user.id, 3, 0).consents.put(31, "approved");
        openSettings();
        clickRow("Studies joined");
        assertTrue(shows("Sleep Habits Study"));
        clickRow("Heart Rhythm Study");
        assertScreen("StudyConsentActivity");
        clickRow("What taking part means");
        assertScreen("StudyConsentAgreementActivity");
        assertTrue(app.screenText().contains("You will answer a weekly survey and share your heart rate"));
        app.back();
        app.back();
        clickRow("Sleep Habits Study");
        clickRow("What taking part means");
        assertScreen("AboutFaqsActivity");
        assertEquals(AppDriver.server().url() + "docusign/sign/sleep-consent",
                shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
    }

    @Test
    public void pagesOpenFromTheirSettingsHostsAndTheStudyTeamIsMailed() throws Exception {
        HomeRoutes.of(AppDriver.server()).enrol(user.id, 2, 0);
        openSettings();
        clickRow("About");
        assertEquals(AppDriver.server().url() + "about.html", shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
        app.back();
        clickRow("FAQs");
        assertEquals(AppDriver.server().url() + "faq-android.html", shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
        app.back();
        clickRow("Eureka platform");
        assertEquals(AppDriver.server().url() + "privacy_policy.html", shadowOf((WebView) app.view("web_view")).getLastLoadedUrl());
        app.back();
        clickRow("Contact us");
        assertTrue(shows("Blood Sugar Study"));
        clickRow("Blood Sugar Study");
        app.view("contact_team_btn").performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:sugar-study@research.example", mail.getDataString());
    }
}
