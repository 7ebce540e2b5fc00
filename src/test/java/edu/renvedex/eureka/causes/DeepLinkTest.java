/*
 * Opens the app at the splash screen from a link, with or without a signed-in session, and checks
 * which screens follow from the link's query. open builds the link intent. forgetLink clears the
 * pending link and the link data singleton, which outlive one driver, after each test and between
 * two links within one test.
 */
package edu.renvedex.eureka.causes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import edu.renvedex.eureka.modules.welcome.SplashScreenActivity;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;

import deeplink.DeepLinkSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.HomeRoutes;
import standin.server.Store;

/** The app opened from a link; the "sugar" study, which a link reports unavailable. */
public class DeepLinkTest extends AppTest {

    private void open(String query) {
        // The parameters travel in the query of an ACTION_VIEW link, and setClass sends the intent
        // straight to the splash screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/?" + query));
        link.setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        app.start(link).settle();
    }

    @After
    public void forgetLink() {
        DeepLinkSession.setPendingLink(null);
        DynamicLinkDataSingleton.getInstance().clearParameter();
        DynamicLinkDataSingleton.getInstance().clearReferral();
    }

    @Test
    public void aReferralLinkWithoutSessionShowsTheStudyOverTheWelcomeScreen() {
        open("rfk=HEART24");
        assertEquals("[SplashScreenActivity, WelcomeScreenActivity, ReferralStudyActivity]", app.visited().toString());
        assertTrue(app.screenText().contains("irregular heart rhythms"));
    }

    @Test
    public void withoutSessionAResetLinkOpensNewPasswordAndALoginLinkOpensLogin() throws Exception {
        open("reset_password_token=abc123");
        // Index 1 is the first screen after the splash.
        assertEquals("NewPasswordActivity", app.visited().get(1));
        assertEquals("abc123", app.current().getIntent().getStringExtra("reset_password_token"));

        // The link service resolves a link into its parameters (here a study page asking for login).
        forgetLink();
        // A pending link set as JSON supplies the parameters the link service would return. A new
        // driver then launches the app to read them.
        DeepLinkSession.setPendingLink(new JSONObject().put("public_study_id", 1).put("view", "login"));
        app = new AppDriver().launch().settle();
        assertEquals("[SplashScreenActivity, WelcomeScreenActivity, LoginActivity]", app.visited().toString());
    }

    @Test
    public void withSessionAReferralLinkOpensTheStudyUnlessAlreadyJoined() throws Exception {
        Store.User u = SignedIn.user();
        open("rfk=HEART24");
        assertEquals("StudyOverviewActivity", app.current().getClass().getSimpleName());

        forgetLink();
        // Enrolling in study 3 makes the sleep referral point to a study already joined, so the
        // app stays on Home with its message.
        HomeRoutes.of(AppDriver.server()).enrol(u.id, 3, 1);
        // A new driver opens the second link from a fresh start.
        app = new AppDriver();
        open("rfk=SLEEP24");
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText().contains("You are already enrolled in this study."));
    }

    @Test
    public void theSugarStudyIsReportedUnavailableAndAnUnknownCodeGetsTheServersError() {
        open("rfk=SUGAR24");
        // The sugar study is refused with a toast, and the app stays on the welcome screen.
        assertEquals("This study is no longer available.", ShadowToast.getTextOfLatestToast());
        assertEquals("[SplashScreenActivity, WelcomeScreenActivity]", app.visited().toString());

        forgetLink();
        app = new AppDriver();
        open("rfk=NOPE");
        // An unknown code gets the server's error text as the toast.
        assertEquals("Study not found", ShadowToast.getTextOfLatestToast());
    }
}
