/*
 * Drives the settings editors for name, email, phone and password for the signed-in user that
 * SettingsTest creates, then checks both the screen and the server's user record. Name and email
 * share one single-field editor whose input is edit_name_etxt. Saving a phone leads into a
 * security-code screen, and the test reads the code back from the server's account routes. A
 * password change must replace the session jti. The refusal tests check that local validation
 * messages come before any server answer and that a refused value leaves the stored field
 * unchanged.
 */
package edu.renvedex.eureka.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;

import standin.server.AccountRoutes;

/** Name and email, phone and its code, password; the checks before and after sending. */
public class ProfileSettingsTest extends SettingsTest {

    /**
     * The typed full name is split on its space, and the second word becomes the last name stored
     * on the server.
     */
    @Test
    public void nameAndEmailAreSavedAndShownInTheList() {
        openSettings();
        clickRow("Name");
        app.type("edit_name_etxt", "Grace Hopper").click("save_btn");
        assertScreen("SettingsActivity");
        assertTrue(shows("Grace Hopper"));
        assertTrue(shows("Your name was updated"));
        assertEquals("Hopper", user.lastName);

        // The email row is found by its current text, since clickRow matches the shown value and
        // not a label.
        clickRow(user.email);
        app.type("edit_name_etxt", "grace@example.org").click("save_btn");
        assertEquals("grace@example.org", user.email);
        assertTrue(shows("grace@example.org"));
    }

    @Test
    public void aNameNeedsExactlyTwoWordsAndAMalformedOrTakenEmailIsRefused() throws Exception {
        // A second account already owns the address used further down, so the server, not the
        // local format check, must refuse it.
        AppDriver.server().store.addUser("Bo", "Taken", "taken@example.org", null, null, null, "pw12");
        openSettings();
        clickRow("Name");
        app.type("edit_name_etxt", "Grace").click("save_btn");
        assertTrue(shows("Please enter your first and last name."));
        app.type("edit_name_etxt", "Grace Brewster Hopper").click("save_btn");
        assertTrue(shows("Please enter only your first and last name."));
        // This is still the last name seeded in SettingsTest: neither refused name reached the
        // server.
        assertEquals("Lovelace", user.lastName);
        app.back();

        clickRow(user.email);
        // The email is kept so the test can show that the malformed address leaves the stored
        // email untouched.
        String email = user.email;
        app.type("edit_name_etxt", "grace@example").click("save_btn");
        assertTrue(shows("Please enter a valid email address."));
        assertEquals(email, user.email);
        app.type("edit_name_etxt", "taken@example.org").click("save_btn");
        assertTrue(shows("Email has already been taken"));
        // A server refusal keeps the user on the editor instead of returning to the settings list.
        assertScreen("EditSingleFieldActivity");
    }

    @Test
    public void aNewPhoneIsSavedThenVerifiedWithTheTextedCode() throws Exception {
        openSettings();
        clickRow("Phone");
        app.type("edit_name_etxt", "6175550199").click("save_btn");
        assertScreen("OnboardingSecurityCodeActivity");
        assertEquals("6175550199", user.phone);
        // Reads the code the server sent to the new number, so the test types the same code a user
        // would receive.
        String code = AccountRoutes.of(AppDriver.server().store).codeSentTo("6175550199", 0);
        app.type("security_code_txt", code);
        assertTrue(app.visited().contains("HomeActivity"));
        // HomeActivity must come after the code screen in the visit order, not merely appear
        // somewhere in it.
        assertTrue(app.visited().indexOf("HomeActivity") > app.visited().indexOf("OnboardingSecurityCodeActivity"));
        // Asks the server's profile endpoint rather than the app, and reports the server URL if
        // the check fails.
        assertTrue(AppDriver.server().url(), profileSays("\"phone_verified\":true"));
    }

    @Test
    public void aPhoneOfAnotherAccountIsRefused() throws Exception {
        AppDriver.server().store.addUser("Bo", "Taken", "bo@example.org", "6175550123", "0", null, "pw12");
        openSettings();
        clickRow("Phone");
        app.type("edit_name_etxt", "6175550123").click("save_btn");
        assertScreen("EditPhoneActivity");
        assertTrue(shows("Phone has already been taken"));
        // The phone stays the one seeded in SettingsTest.
        assertEquals("6175550100", user.phone);
    }

    /** The profile as the server now gives it to the app. */
    private boolean profileSays(String part) throws Exception {
        // Sends a GET to users/profile with the app's own bearer token, so the answer is what the
        // app itself would fetch. The body is read whole and searched as plain text, not parsed.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppDriver.server().url() + "users/profile").openConnection();
        c.setRequestProperty("Authorization", edu.renvedex.eureka.utils.AuthUtils.getBearerToken());
        return new String(c.getInputStream().readAllBytes()).contains(part);
    }

    @Test
    public void thePasswordChangesAndTheSessionGoesOnWithTheNewJti() {
        openSettings();
        // Captured first because the new jti after the change must differ from it, and SharedPrefs
        // must then hold that new one.
        String oldJti = user.jti;
        clickRow("Password");
        app.type("enter_current_password", "secret1").type("enter_new_password", "better2")
                .type("confirm_new_password", "better2").click("save_btn");
        assertScreen("SettingsActivity");
        assertTrue(shows("Your password was changed"));
        assertEquals("better2", user.password);
        assertFalse(oldJti.equals(user.jti));
        assertEquals(user.jti, SharedPrefs.getInstance().getString("JTI"));
    }

    @Test
    public void passwordChecksComeFirstThenTheServersAnswer() {
        openSettings();
        clickRow("Password");
        // The current password is left empty, so its check fires even though the new pair is
        // valid.
        app.type("enter_new_password", "better2").type("confirm_new_password", "better2").click("save_btn");
        assertTrue(shows("Please enter your current password."));
        // Three characters is one short of the four-character minimum.
        app.type("enter_current_password", "secret1").type("enter_new_password", "abc").type("confirm_new_password", "abc").click("save_btn");
        assertTrue(shows("Passwords need to be at least 4 characters long."));
        // The current password field still holds the right value from the previous step, so only
        // the mismatch is left to report.
        app.type("enter_new_password", "better2").type("confirm_new_password", "better3").click("save_btn");
        assertTrue(shows("The passwords do not match."));
        assertEquals("secret1", user.password);

        // The new password field still holds better2 from the step above, so the pair now matches.
        // Only the wrong current password is left for the server to reject.
        app.type("enter_current_password", "wrong").type("confirm_new_password", "better2").click("save_btn");
        assertTrue(shows("Current password is incorrect"));
        assertScreen("EditPasswordActivity");
        assertEquals("secret1", user.password);
    }
}
