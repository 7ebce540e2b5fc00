/*
 * Drives a study visit's medication list against the in-process server routes. Each test makes a
 * new user, enrols them in study 1 and marks every task except the medication one done. It stores
 * the study id and that task's id in SharedPrefs before the screen opens. Some tests also seed
 * medications straight into the server before opening the list. The tests then add, edit, delete
 * and submit through the UI, and check both the rows' text and the medications the server keeps.
 */
package edu.renvedex.eureka.medications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.HomeRoutes;
import standin.server.MedicationRoutes;
import standin.server.Store;

/** The medications of a study (on a screen tall enough to show every row of the list). */
@Config(qualifiers = "h1200dp")
public class MedicationsTest extends AppTest {

    /**
     * Set by onMedicationActivity; listed and stored read its id, so they must run after it.
     */
    private Store.User user;

    /** A medication the user already listed for study 1 (the app's Medication JSON). */
    private JsonObject listed(String json) throws Exception {
        // The JSON is parsed, tagged with study 1 and added through the server routes without
        // going through the UI; the returned object comes from MedicationRoutes.
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        request.addProperty("study_id", 1);
        return MedicationRoutes.of(AppDriver.server()).addMedication(user.id, request);
    }

    /** The user's medication as the server keeps it. */
    private JsonObject stored(int index) throws Exception {
        // The index follows the order medicationsOf returns; while only one medication is stored,
        // 0 is that one.
        return MedicationRoutes.of(AppDriver.server()).medicationsOf(user.id).get(index);
    }

    /** Taps the revealed Delete of the row with that name and confirms. */
    private void delete(String name) {
        // Only the rows laid out as children of the RecyclerView are searched, which is why the
        // class asks for a tall screen: every row must be laid out.
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            if (((TextView) row.findViewById(R.id.medication_name_txt)).getText().toString().equals(name)) {
                row.findViewById(R.id.view_background).performClick();
            }
        }
        // The row click opens a confirmation. Its positive button performs the delete, and settle
        // lets the list and the server update before the caller counts rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    private RecyclerView list() {
        return (RecyclerView) app.view("recycler_view_medications");
    }

    /** A signed-in user on the study visit of study 1 whose one pending activity is its medication list. */
    private HomeRoutes.Task onMedicationActivity(String email) throws Exception {
        user = Steps.user(email);
        // The enrolment lists the visit's tasks. Only the one whose activity item_type is
        // medication is kept; every other task is marked done, which leaves it the only pending
        // activity.
        HomeRoutes.Enrolment e = HomeRoutes.of(AppDriver.server()).enrol(user.id, 1, 4);
        HomeRoutes.Task medication = null;
        for (HomeRoutes.Task t : e.tasks) {
            if (t.activity.get("item_type").getAsString().equals("medication")) medication = t;
            else t.done = true;
        }
        // Opening the screen by intent skips Home, so the study and the current task assignment
        // are stored here first. If the enrolment had no medication task, medication is still null
        // and reading its id throws a NullPointerException.
        SharedPrefs.getInstance().saveString("1", "study_id");
        SharedPrefs.getInstance().saveInt(medication.id, "CURRENT_TASK_ASSIGNMENT_ID");
        return medication;
    }

    private void open() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), MedicationsActivity.class)).settle();
    }

    @Test
    public void addAMedicationFoundByNameStopTakingItAndSubmitTheList() throws Exception {
        HomeRoutes.Task task = onMedicationActivity("meds1@example.org");
        open();
        assertTrue(app.screenText().contains("No medications yet"));

        app.click("add_medication_btn");
        app.type("medication_name_autocomplete", "lisin");
        // The suggestions and the strengths load through settled background work. pickSuggestion
        // waits for a suggestion at position 0, and the strength spinner is waited on until it has
        // more than one entry, so index 2 exists.
        Steps.pickSuggestion(app, (AutoCompleteTextView) app.view("medication_name_autocomplete"), 0);
        Spinner strength = (Spinner) app.view("dosage_spinner");
        Steps.until(app, () -> strength.getCount() > 1);
        strength.setSelection(2);
        app.type("frequency_number_txt", "1");
        app.type("frequency_every_txt", "1");
        ((Spinner) app.view("frequency_spinner")).setSelection(1);
        app.click("close_btn");
        assertEquals("MedicationsActivity", app.current().getClass().getSimpleName());
        // The row joins the chosen strength with the frequency: 1 every 1 day reads "1 tablet per
        // day".
        assertTrue(app.screenText().contains("[medication_name_txt] Lisinopril\n[medication_dosage_txt] 10 MG, 1 tablet per day"));

        app.click("taking_switch");
        assertTrue(app.screenText().contains("Not currently taking"));

        // The thank-you screen's next button completes the server task and leaves no current
        // activity.
        app.click("next_btn");
        assertEquals("MedicationsThankYouActivity", app.current().getClass().getSimpleName());
        app.click("next_btn");
        assertTrue(task.done);
        assertEquals(null, app.current());
    }

    @Test
    public void editKeepsTheChosenStrengthAndDeleteRemovesTheRow() throws Exception {
        onMedicationActivity("meds2@example.org");
        // Two seeds: a catalogue entry taken 2 times every 1 day, and a custom entry taken as
        // needed; card_parent resolves to the first row.
        listed("{\"medication_sxdg_rxcui\":\"1165205\",\"medication_rxcui\":\"861004\",\"currently_taking\":true,"
                + "\"frequency_number\":2,\"frequency_every\":1,\"frequency_unit\":\"day\"}");
        listed("{\"name_custom_entry\":\"Fish oil\",\"currently_taking\":true,\"as_needed\":true}");
        open();

        app.click("card_parent");
        assertEquals("AddEditMedicationActivity", app.current().getClass().getSimpleName());
        Spinner strength = (Spinner) app.view("dosage_spinner");
        // The edit screen fills the strengths asynchronously and then selects the stored one, so a
        // position above 0 means that selection has happened.
        Steps.until(app, () -> strength.getSelectedItemPosition() > 0);
        assertEquals("1000 MG", ((Medication) strength.getSelectedItem()).getStrength());
        app.type("reasons_txt", "Type 2 diabetes");
        app.click("close_btn");
        assertTrue(app.screenText(), app.screenText().contains("[medication_dosage_txt] 1000 MG, 2 tablet per day\n[switch_label] Currently taking\n[reasons_desc_txt] Type 2 diabetes"));
        // The edit keeps the stored medication_rxcui and adds the typed reason on the server.
        assertEquals("861004", stored(0).get("medication_rxcui").getAsString());
        assertEquals("Type 2 diabetes", stored(0).get("reason").getAsString());

        // Deleting the custom entry leaves one row on screen and one medication on the server.
        // Deleting the other entry empties the list back to its placeholder text.
        delete("Fish oil");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(1, MedicationRoutes.of(AppDriver.server()).medicationsOf(user.id).size());
        delete("Metformin");
        assertTrue(app.screenText().contains("No medications yet"));
    }

    @Test
    public void rowsSayHowOftenEachMedicationIsTaken() throws Exception {
        onMedicationActivity("meds3@example.org");
        listed("{\"medication_sxdg_rxcui\":\"1164495\",\"medication_rxcui\":\"314076\",\"currently_taking\":true,"
                + "\"frequency_number\":1.5,\"frequency_every\":1,\"frequency_unit\":\"day\"}");
        listed("{\"medication_sxdg_rxcui\":\"1165441\",\"medication_rxcui\":\"866514\",\"currently_taking\":false,"
                + "\"frequency_number\":2,\"frequency_every\":3,\"frequency_unit\":\"week\"}");
        listed("{\"name_custom_entry\":\"Fish oil\",\"currently_taking\":true,\"as_needed\":true,\"reason\":\"Joints\"}");
        open();
        String screen = app.screenText();
        // Wording follows the frequency's form rather than its count: 1.5 each 1 day reads "1.5
        // tablet per day", while 2 every 3 weeks reads "2 tablets every 3 week". An entry taken as
        // needed with no strength shows "Tablet".
        assertTrue(screen, screen.contains("[medication_dosage_txt] 10 MG, 1.5 tablet per day\n[switch_label] Currently taking\n"));
        assertTrue(screen, screen.contains("[medication_dosage_txt] 25 MG, 2 tablets every 3 week\n[switch_label] Not currently taking\n"));
        assertTrue(screen, screen.contains("[medication_name_txt] Fish oil\n[medication_dosage_txt] Tablet\n[switch_label] Currently taking\n"
                + "[taken_as_needed_txt] Taken as needed\n[reasons_desc_txt] Joints"));
    }

    @Test
    public void aCustomStrengthShowsInTheRowWhenTheCatalogueHasNone() throws Exception {
        onMedicationActivity("meds5@example.org");
        listed("{\"name_custom_entry\":\"Fish oil\",\"strength_custom_entry\":\"1000 mg\",\"currently_taking\":true,"
                + "\"frequency_number\":2,\"frequency_every\":1,\"frequency_unit\":\"day\"}");
        listed("{\"name_custom_entry\":\"Vitamin D\",\"strength_custom_entry\":\"400 IU\",\"currently_taking\":true,"
                + "\"frequency_number\":1.5,\"frequency_every\":2,\"frequency_unit\":\"week\"}");
        open();
        String screen = app.screenText();
        // Custom entries show strength_custom_entry exactly as given, with the same per-day versus
        // every-N wording: 1.5 every 2 weeks gives "1.5 tablets every 2 week".
        assertTrue(screen, screen.contains("[medication_name_txt] Fish oil\n[medication_dosage_txt] 1000 mg, 2 tablet per day\n"));
        assertTrue(screen, screen.contains("[medication_name_txt] Vitamin D\n[medication_dosage_txt] 400 IU, 1.5 tablets every 2 week\n"));
    }

    @Test
    public void theAddScreenAndTheSubmitShowWhatTheListLacks() throws Exception {
        onMedicationActivity("meds4@example.org");
        open();
        app.click("add_medication_btn");
        // Saving with no name leaves the form open and shows the name message.
        app.click("close_btn");
        assertTrue(app.screenText().contains("Please enter the name of the medication."));

        app.type("medication_name_autocomplete", "Fish oil");
        app.type("frequency_number_txt", "1");
        // An every value of 0 is refused with the frequency message, and the form stays open.
        app.type("frequency_every_txt", "0");
        app.click("close_btn");
        assertEquals("AddEditMedicationActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("Frequency must be greater than 0"));

        // With both frequency fields empty the save is accepted and stored, but submitting the
        // list is refused. The list screen stays and names the entry that lacks a frequency.
        app.type("frequency_number_txt", "");
        app.type("frequency_every_txt", "");
        app.click("close_btn");
        assertEquals("Fish oil", stored(0).get("name_custom_entry").getAsString());
        app.click("next_btn");
        assertEquals("MedicationsActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("Fish oil: say how often it is taken"));
    }
}
