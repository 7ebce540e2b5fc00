/*
 * Drives the emergency contacts list and its add/edit form in settings. fill types all four fields
 * and saves, after letting the previous message clear. A valid save returns to the list with a
 * message and updates the count in SharedPrefs. An invalid field keeps the form open with a
 * message for that field.
 */
package edu.renvedex.eureka.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import edu.renvedex.eureka.utils.SharedPrefs;

import java.time.Duration;

import org.junit.Test;

/** Emergency contacts: list, add, edit, delete; the form's checks. */
public class EmergencyContactsTest extends SettingsTest {

    @Test
    public void aContactIsAddedEditedAndDeleted() {
        openSettings();
        clickRow("Emergency contacts");
        app.click("add_contact_btn");
        fill("Alan", "Turing", "(617) 555-0142", "alan@example.org");
        assertScreen("EmergencyContactsActivity");
        assertTrue(shows("Emergency contact added"));
        assertTrue(shows("alan@example.org"));
        // SETTINGS_EMERGENCY_CONTACTS holds the number of saved contacts: 1 after adding, 0 after
        // deleting.
        assertEquals(1, SharedPrefs.getInstance().getInt("SETTINGS_EMERGENCY_CONTACTS"));

        app.click("btn_edit_emergency_contact");
        assertScreen("AddEditEmergencyContactActivity");
        // A phone number without punctuation is accepted as well.
        fill("Alan", "Turing", "6175550142", "turing@example.org");
        assertTrue(shows("Emergency contact updated"));
        assertTrue(shows("turing@example.org"));

        app.click("btn_delete_emergency_contact");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shows("Emergency contact deleted"));
        assertTrue(gone("turing@example.org"));
        assertEquals(0, SharedPrefs.getInstance().getInt("SETTINGS_EMERGENCY_CONTACTS"));
    }

    @Test
    public void theFormWantsNamesAValidPhoneAndEmail() {
        openSettings();
        clickRow("Emergency contacts");
        app.click("add_contact_btn");
        // Each invalid field gets its own message; the checks run on first and last name, phone
        // and email in turn.
        fill("Alan", "", "6175550142", "alan@example.org");
        assertTrue(shows("Please enter your first and last name."));
        fill("Alan", "Turing", "n/a", "alan@example.org");
        assertTrue(shows("Please enter a valid phone number."));
        fill("Alan", "Turing", "6175550142", "alan@");
        assertTrue(shows("Please enter a valid email address."));
        assertScreen("AddEditEmergencyContactActivity");
    }

    /**
     * type returns the driver, so the four fields and the save click chain.
     */
    private void fill(String first, String last, String phone, String email) {
        // One message shows at a time: the one before goes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        app.type("emergency_contact_first_name_etxt", first).type("emergency_contact_last_name_etxt", last)
                .type("emergency_contact_phone_etxt", phone).type("emergency_contact_email_etxt", email).click("btn_save");
    }
}
