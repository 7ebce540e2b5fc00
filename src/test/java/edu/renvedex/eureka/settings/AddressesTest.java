/*
 * Walks the address screens in settings: the list, the input form and its dialogs. The zip fills
 * city and state, and save returns to the list. Tapping a row's foreground edits it; its
 * background deletes it once confirmed. An address the check cannot verify brings a dialog:
 * negative keeps the form, positive saves it as typed.
 */
package edu.renvedex.eureka.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;

/** Shipping addresses: the zip fills city and state, the address is checked, saved, edited, deleted. */
public class AddressesTest extends SettingsTest {

    @Test
    public void anAddressIsAddedEditedAndDeleted() {
        openSettings();
        clickRow("Addresses");
        app.click("layout_add_new_address");
        assertScreen("AddressInputActivity");
        app.type("txt_address_1", "77 Massachusetts Ave").type("txt_zipcode", "02139");
        // Typing the zip alone fills city and state.
        assertEquals("Cambridge", ((TextView) app.view("txt_city")).getText().toString());
        assertEquals("MA", ((TextView) app.view("txt_state")).getText().toString());
        app.click("btn_save");
        assertScreen("AddressActivity");
        assertTrue(shows("77 Massachusetts Ave"));
        assertTrue(shows("Cambridge, MA 02139"));

        app.click("view_foreground");
        assertScreen("AddressInputActivity");
        app.type("txt_address_1", "84 Massachusetts Ave").click("btn_save");
        assertTrue(shows("84 Massachusetts Ave"));
        // Editing replaces the address rather than adding a second one.
        assertTrue(gone("77 Massachusetts Ave"));

        app.click("view_background");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(gone("84 Massachusetts Ave"));
    }

    @Test
    public void anUnverifiedAddressIsOfferedBackAndSavedOnlyOnOk() {
        openSettings();
        clickRow("Addresses");
        app.click("layout_add_new_address");
        // Without a street number the address is not verified, so saving brings the dialog and the
        // form stays open.
        app.type("txt_address_1", "Massachusetts Ave").type("txt_zipcode", "02139").click("btn_save");
        assertScreen("AddressInputActivity");
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertScreen("AddressInputActivity");

        // City and state are typed by hand for a zip that fills nothing.
        app.type("txt_zipcode", "99999").type("txt_city", "Nowhere").type("txt_state", "ZZ").click("btn_save");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertScreen("AddressActivity");
        assertTrue(shows("Nowhere, ZZ 99999"));
    }
}
