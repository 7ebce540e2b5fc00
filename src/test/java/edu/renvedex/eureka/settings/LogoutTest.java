/*
 * Runs sign-out from settings through its confirmation dialog. It then checks what is cleared on
 * the user record and in SharedPrefs, what is kept, and that the welcome screen follows.
 */
package edu.renvedex.eureka.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;

/** Sign out: the server ends the session, the stored data goes except what the code keeps. */
public class LogoutTest extends SettingsTest {

    @Test
    public void signingOutEndsTheSessionAndReturnsToWelcome() {
        // Both keys are seeded before sign-out so the asserts can tell a kept value from a cleared
        // one, which reads back as an empty string.
        SharedPrefs.getInstance().saveString("42", "GEOLOCATION_USER_ID");
        SharedPrefs.getInstance().saveString("Ada", "USER_FIRST_NAME");
        openSettings();
        clickRow("Sign out");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(user.jti);
        assertEquals("", SharedPrefs.getInstance().getString("JTI"));
        assertEquals("", SharedPrefs.getInstance().getString("USER_FIRST_NAME"));
        assertEquals("42", SharedPrefs.getInstance().getString("GEOLOCATION_USER_ID"));
        assertScreen("WelcomeScreenActivity");
    }
}
