/*
 * Drives the study key dialog. submitKey launches the app, opens the dialog, types a key and
 * searches. It returns the dialog so a test can check afterwards whether it closed. A known key
 * opens the referral study and stores the key and study id in SharedPrefs, and an unknown key
 * leaves the dialog showing an error title. A key typed on Home's studies screen leads back to
 * Home, which enrols the user on the server.
 */
package edu.renvedex.eureka.causes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.HomeRoutes;
import standin.server.Store;

/** Look up a study by its study key, from the welcome screen or Home's studies screen. */
public class StudyKeyTest extends AppTest {

    private Dialog submitKey(String key) {
        app.launch().settle().click("study_key_btn");
        // getLatestDialog returns the most recently created dialog, so it must be read right after
        // the button opens it, before the search can open other screens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        app.type("study_key_txt", key).click("search_study_key_btn");
        return dialog;
    }

    @Test
    public void aKnownKeyOpensTheReferredStudy() {
        Dialog dialog = submitKey("HEART24");
        assertEquals("ReferralStudyActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText().contains("irregular heart rhythms"));
        // On the welcome path the key is stored under "study_key" and the referred study's id, 1,
        // under "referral_study_id".
        assertEquals("HEART24", SharedPrefs.getInstance().getString("study_key"));
        assertEquals(1, SharedPrefs.getInstance().getInt("referral_study_id"));
        // On a known key the dialog closes.
        assertTrue(!dialog.isShowing());
        app.click("button_referral_study_card_learn_more").click("split_log_in_btn");
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void signedInAKeyTypedOnTheStudiesScreenFromHomeJoinsTheStudy() throws Exception {
        Store.User u = SignedIn.user();
        app.launch().settle().click("view_other_btn");
        assertEquals("StudiesSelectorActivity", app.current().getClass().getSimpleName());
        app.click("study_key_btn").type("study_key_txt", "SLEEP24").click("search_study_key_btn");
        // On the signed-in path the key lands under "rfk" rather than "study_key".
        assertEquals("SLEEP24", SharedPrefs.getInstance().getString("rfk"));
        app.click("button_referral_study_card_learn_more");
        // ReferralStudy answers Home in the studies screen's stead (a forwarded result): Home joins the study.
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
        // A non-null enrolment for study 3 shows Home actually joined the study on the server.
        assertNotNull(HomeRoutes.of(AppDriver.server()).enrolment(u.id, 3));
    }

    @Test
    public void anUnknownKeyKeepsTheDialogOpenWithStudyNotFound() {
        Dialog dialog = submitKey("NOPE");
        assertEquals("WelcomeScreenActivity", app.current().getClass().getSimpleName());
        // An unknown key leaves the dialog up with its title replaced, and the app stays on the
        // welcome screen.
        assertTrue(dialog.isShowing());
        assertEquals("Study not found", ((TextView) dialog.findViewById(R.id.title_txt)).getText().toString());
    }
}
