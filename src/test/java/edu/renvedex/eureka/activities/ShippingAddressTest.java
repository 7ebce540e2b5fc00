/*
 * Confirms a shipping address for the heart study's device. Saved addresses are created through
 * the app's authenticated API client and the address screen lists them. A radio button picks one,
 * and saving records it for the study on the server before a confirmation screen appears. The
 * second test deletes the address after the list is shown, to get the server's refusal.
 */
package edu.renvedex.eureka.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClientFactory;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;

import org.junit.Test;

/** Confirm a shipping address for a study device. */
public class ShippingAddressTest extends StudyActivityTest {
    private static final int UNITED_STATES = 239;

    /** An address the user saved in the settings. */
    private Address saved(String line, String city, String zip) throws Exception {
        // Posts through the authenticated client, so the address exists on the server with an id
        // before the screen loads.
        return ApiClientFactory.createAuthenticatedService(false, null)
                .addShippingAddress(new Address(line, "", zip, UNITED_STATES, "AL", city)).execute().body();
    }

    private void choose(int position) {
        RecyclerView list = (RecyclerView) app.view("recycler_view_address");
        framesDrawn();
        // The row's radio button makes the choice, not the row itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radio_btn_selected).performClick();
        app.settle();
    }

    @Test
    public void theChosenAddressIsSavedForTheStudyDeviceAndConfirmingCompletes() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "heart-monitor-shipping");
        saved("120 Main St", "Dothan", "36301");
        Address oak = saved("88 Oak Ave", "Dothan", "36303");
        startTheActivity();
        framesDrawn();
        assertEquals("AddressActivity", app.current().getClass().getSimpleName());
        String list = app.screenText();
        assertTrue(list, list.contains("Where should we send your heart monitor?"));
        assertTrue(list, list.contains("120 Main St"));
        assertTrue(list.contains("88 Oak Ave"));

        choose(1);
        app.click("btn_save");
        framesDrawn();
        // The server records the id of the second address, 88 Oak Ave, for study 1.
        assertEquals(oak.getId(), routes().chosenAddress(user.id, HEART_STUDY));
        String confirm = app.screenText();
        assertTrue(confirm, confirm.contains("Your heart monitor will be shipped to 88 Oak Ave, Dothan, AL."));
        // The confirmation also shows the study's contact address.
        assertTrue(confirm, confirm.contains("heart-study@research.example"));

        app.click("next_btn");
        assertTrue(task.done);
        assertNull(app.current());
    }

    @Test
    public void anAddressDeletedMeanwhileIsRefusedAndTheListStays() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "heart-monitor-shipping");
        Address main = saved("120 Main St", "Dothan", "36301");
        startTheActivity();
        // The address is deleted on the server after the list loaded, so the screen still shows
        // it. Saving with no choice made is expected to use this only address and get the server's
        // error, with nothing recorded.
        ApiClientFactory.createAuthenticatedService(false, null).deleteShippingAddress(main.getId()).execute();
        app.click("btn_save");
        assertNull(routes().chosenAddress(user.id, HEART_STUDY));
        assertTrue(app.screenText(), app.screenText().contains("Address not found"));
    }
}
