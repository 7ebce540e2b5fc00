/*
 * Walks the settings rows that open study and information pages: joined studies and their consent
 * documents, the about, FAQ and privacy pages, and the resources and team contact of an enrolled
 * study. Pages open in web views. The tests compare each view's last loaded URL with the server
 * base URL plus a path, and confirm the server answers 200 for that URL.
 */
package edu.renvedex.eureka.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import edu.renvedex.eureka.testing.AppDriver;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.HomeRoutes;

/** Studies joined and their consents (text, DocuSign), the app's pages, a study team's contact and a follow-up study's resources. */
public class StudiesAndPagesTest extends SettingsTest {

    @Test
    public void aJoinedStudysConsentsOpenAsTextOrDocuSign() throws Exception {
        HomeRoutes home = HomeRoutes.of(AppDriver.server());
        // Each enrolment gets one approved consent, so Studies joined lists both studies and each
        // one offers a consent row.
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
        // Two backs return from the agreement and consent screens to the studies list.
        app.back();
        app.back();
        clickRow("Sleep Habits Study");
        clickRow("What taking part means");
        assertScreen("AboutFaqsActivity");
        assertEquals(AppDriver.server().url() + "docusign/sign/sleep-consent",
                shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
    }

    /** Asserts that the screen's web view loaded the stand-in's page at the path, and that the page is served. */
    private void opened(String view, String path) throws Exception {
        // The shadow records the URL handed to the web view. Opening a connection to it separately
        // checks that the page really exists on the server.
        String url = shadowOf((WebView) app.view(view)).getLastLoadedUrl();
        assertEquals(AppDriver.server().url() + path, url);
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void pagesAndAFollowUpStudysResourcesOpenFromTheirSettingsHostsAndTheStudyTeamIsMailed() throws Exception {
        // Two enrolments. Contact us then lists a study whose resources and team address are
        // checked below.
        HomeRoutes.of(AppDriver.server()).enrol(user.id, 2, 0);
        HomeRoutes.of(AppDriver.server()).enrol(user.id, 3, 0);
        openSettings();
        clickRow("About");
        opened("webView", "about.html");
        app.back();
        clickRow("FAQs");
        opened("webView", "faq-android.html");
        app.back();
        clickRow("Eureka platform");
        // This screen's web view uses a different id from the other pages.
        opened("web_view", "privacy_policy.html");
        app.back();
        clickRow("Contact us");
        assertTrue(shows("Blood Sugar Study"));
        // Each pair is a row label and the path under the server URL. The empty path means the
        // main page is the server root itself.
        String[][] resources = {{"Main Page", ""}, {"Latest Results", "latest-results.html"},
                {"Newsletters", "newsletters.html"}, {"Health Tips", "resources/health-tips.html"},
                {"Websites", "resources/recommended-websites.html"}, {"Publications", "resources/publications.html"},
                {"Health Links", "resources/health-links.html"}};
        for (String[] resource : resources) {
            clickRow(resource[0]);
            assertScreen("LtfResourceWebViewActivity");
            opened("webView", resource[1]);
            app.back();
        }
        clickRow("Blood Sugar Study");
        app.view("contact_team_btn").performClick();
        // The contact button opens no screen in the app, so the mail intent is read from the
        // shadow application's started activities.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:sugar-study@research.example", mail.getDataString());
    }
}
