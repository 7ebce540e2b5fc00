/*
 * Books an appointment through a date screen that also holds a time list, then a place screen
 * searched by zip code, and checks what the server recorded. tapRow and searchZip wait for frames
 * through framesDrawn so that list rows and search results exist before they are touched. find
 * locates the zip field inside the dialog.
 */
package edu.renvedex.eureka.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Book an appointment. */
public class AppointmentTest extends StudyActivityTest {

    /**
     * Taps the row at this adapter position. Frames are drawn first because
     * findViewHolderForAdapterPosition returns null for a row not yet laid out, and the click
     * would then fail with a NullPointerException.
     */
    private void tapRow(String recycler, int position) {
        RecyclerView list = (RecyclerView) app.view(recycler);
        framesDrawn();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.settle();
    }

    /**
     * Opens the zip dialog, fills the text field that find returns and confirms with the positive
     * button. Drawing frames afterwards lets the place list lay out the search results.
     */
    private void searchZip(String zip) {
        app.click("textView_appointment_picker_place_change_zip");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView()).setText(zip);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        framesDrawn();
    }

    /**
     * Searches depth-first in child order and returns the first EditText, or null when the tree
     * has none.
     */
    private static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = find(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void aDateTimeAndAPlaceFoundByZipBookTheAppointmentAndBothScreensClose() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "clinic-visit");
        startTheActivity();
        assertEquals("AppointmentPickerDateActivity", app.current().getClass().getSimpleName());
        // Positions are zero-based: the third date, then the second time, which the test expects
        // to be the 09:00 slot checked below.
        tapRow("recyclerView_appointment_picker_date", 2);
        tapRow("recyclerView_appointment_picker_time", 1);
        app.click("button_appointment_picker_next");
        assertEquals("AppointmentPickerPlaceActivity", app.current().getClass().getSimpleName());

        searchZip("20003");
        assertTrue(app.screenText().contains("Capitol Hill Health Center"));
        tapRow("recyclerView_appointment_picker_place_list", 0);
        app.click("button_appointment_picker_place_next");

        List<JsonObject> booked = routes().appointmentsOf(user.id);
        assertEquals(1, booked.size());
        // The place at row 0 after searching 20003 is expected to be location 21.
        assertEquals(21, booked.get(0).getAsJsonObject("location").get("id").getAsInt());
        assertTrue(booked.get(0).get("date_time").getAsString().endsWith("T09:00"));
        assertTrue(task.done);
        // No current screen means both the place screen and the date screen have finished.
        assertNull(app.current());
    }

    @Test
    public void eachStepAsksForItsChoiceBeforeGoingOn() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "clinic-visit");
        startTheActivity();
        // Only a date is chosen here, so Next must refuse and stay on the date screen.
        tapRow("recyclerView_appointment_picker_date", 0);
        app.click("button_appointment_picker_next");
        assertTrue(app.screenText().contains("Please choose a date and a time for your appointment."));
        assertEquals("AppointmentPickerDateActivity", app.current().getClass().getSimpleName());

        tapRow("recyclerView_appointment_picker_time", 0);
        app.click("button_appointment_picker_next");
        // A zip with no places leaves the list empty, so Next on the place screen has nothing
        // chosen.
        searchZip("99999");
        assertTrue(app.screenText().contains("No places were found for this zip code."));
        app.click("button_appointment_picker_place_next");
        assertTrue(app.screenText().contains("Please choose a place for your appointment."));
        assertTrue(routes().appointmentsOf(user.id).isEmpty());
        assertFalse(task.done);
    }
}
