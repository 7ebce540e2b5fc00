/*
 * Records one measurement of each of seven kinds from the profile, all in one signed-in session on
 * a tall screen. For each kind, record taps the row's add control, runs the lambda that fills that
 * kind's form, picks today, saves, and expects Home to be current again with the row showing the
 * saved value. The kinds share one Home screen in sequence, so each record relies on the previous
 * save having returned to Home.
 */
package edu.renvedex.eureka.measurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.renvedex.eureka.testing.AppTest;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Recording each kind of measurement from its row of the profile: the row then shows it as the last value. */
@Config(qualifiers = "h1200dp")
public class RecordTest extends AppTest {

    /** Taps the row's add control, fills in the form it opens, picks today, saves. */
    private void record(String row, String dateField, Runnable fill, String shown) {
        // tapAdd finds the row by its visible label, so row must match the profile's label
        // exactly; the same string also builds the expected text in the last check.
        Measured.tapAdd(app, row);
        fill.run();
        // Today is picked so the new value is the newest of its kind, which is the one the row
        // shows.
        Measured.pickDate(app, dateField, Calendar.getInstance());
        app.click("measurement_save_btn");
        // If the save leaves the form open, for instance behind a validation message, this check
        // fails before the row's text is examined.
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains(row + "\n[profile_measurement_value] " + shown));
    }

    @Test
    public void eachKindRecordedFromItsRowShowsAsItsLastValue() throws Exception {
        Measured.signIn();
        app.launch().settle();
        Measured.showTab(app, "page_profile");

        record("Weight", "measurement_date_etxt", () -> {
            app.type("measurement_value_etxt", "72");
            // Spinner positions are adapter indexes; the expected unit in the shown text, here kg,
            // is what position 2 must yield for the check to pass.
            Measured.choose(app, "measurement_unit_spinner", 2);
            Measured.choose(app, "measurement_source_spinner", 1);
        }, "72 kg");
        record("Height", "measurement_date_etxt", () -> {
            app.type("measurement_value_etxt", "170");
            Measured.choose(app, "measurement_unit_spinner", 1);
            Measured.choose(app, "measurement_source_spinner", 2);
        }, "170 cm");
        record("Waist Size", "measurement_date_etxt", () -> {
            app.type("measurement_waist_value_etxt", "80");
            app.type("measurement_hip_value_etxt", "95");
            Measured.choose(app, "measurement_waist_unit_spinner", 1);
            Measured.choose(app, "measurement_hip_unit_spinner", 1);
            Measured.choose(app, "measurement_source_spinner", 1);
        }, "80 cm / 95 cm");
        // Blood pressure's form uses its own field ids, its date field included, which is why a
        // different date id is passed to record.
        record("Blood Pressure", "editText_blood_pressures_update_measurement_date", () -> {
            app.type("editText_blood_pressures_update_measurement_systolic", "120");
            app.type("editText_blood_pressures_update_measurement_diastolic", "80");
            app.type("editText_blood_pressures_update_measurement_pulse", "64");
            Measured.choose(app, "spinner_blood_pressures_update_measurement_source", 3);
            Measured.choose(app, "spinner_blood_pressures_update_measurement_meds", 2);
        }, "120/80 mmHg");
        record("Cholesterol", "measurement_date_etxt", () -> {
            app.type("measurement_total_value_etxt", "190");
            app.type("measurement_ldl_value_etxt", "110");
            app.type("measurement_hdl_value_etxt", "55");
            app.type("measurement_trigs_value_etxt", "120");
            Measured.choose(app, "measurement_unit_spinner", 1);
            Measured.choose(app, "measurement_source_spinner", 2);
            Measured.choose(app, "measurement_fasting_spinner", 1);
            Measured.choose(app, "measurement_meds_spinner", 2);
        }, "190 mg/dl");
        record("Glucose Levels", "measurement_date_etxt", () -> {
            app.type("measurement_value_etxt", "95");
            Measured.choose(app, "measurement_unit_spinner", 1);
            Measured.choose(app, "measurement_source_spinner", 3);
            Measured.choose(app, "measurement_fasting_spinner", 1);
            Measured.choose(app, "measurement_meds_spinner", 2);
        }, "95 mg/dL");
        record("HbA1c", "measurement_date_etxt", () -> {
            app.type("measurement_value_etxt", "6.1");
            Measured.choose(app, "measurement_source_spinner", 2);
            Measured.choose(app, "measurement_meds_spinner", 2);
        }, "6.1%");

        // indexOf equals lastIndexOf only when the heading occurs at most once (both are -1 if it
        // is absent), so the seven round trips must not leave that section drawn twice.
        String profile = app.screenText();
        assertEquals(profile.indexOf("Basic measurements"), profile.lastIndexOf("Basic measurements"));
    }
}
