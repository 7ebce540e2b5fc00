/*
 * Drives the measurement forms from the profile tab through the Measured helpers and checks three
 * rules. A form with an empty or unchosen field shows "Please fill in all fields.", stays open and
 * stores nothing. A value the server refuses leaves the form open with the server's message. The
 * chart's refresh button reloads the chosen period. Screens are laid out with the h1200dp
 * qualifier.
 */
package edu.renvedex.eureka.measurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.DateUtils;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The rules the recording forms and the charts rest on: what a form refuses, the server's refusal, the refresh. */
@Config(qualifiers = "h1200dp")
public class FormRulesTest extends AppTest {

    /**
     * The message every form shows when a field is missing.
     */
    private static final String FILL_IN_ALL = "Please fill in all fields.";

    /** Signs in and shows the profile tab. */
    private void showProfile() throws Exception {
        Measured.signIn();
        app.launch().settle();
        Measured.showTab(app, "page_profile");
    }

    private void assertRefused(String formName, String message) {
        // The current screen must still be the form named formName.
        assertEquals(formName, app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains(message));
    }

    private int weightsStored() throws Exception {
        // Counts weights from one year ago to today, to show that nothing reached the server.
        return Measured.api().getWeights("", DateUtils.get1YearAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"))
                .execute().body().getMeasurements().size();
    }

    @Test
    public void aFormRefusesAnEmptyOrUnchosenFieldAndSendsNothing() throws Exception {
        showProfile();
        Measured.tapAdd(app, "Weight");
        // Saving with every field empty.
        app.click("measurement_save_btn");
        assertRefused("WeightUpdateActivity", FILL_IN_ALL);
        // Value, date and source are filled but the unit spinner is left unchosen, so the save is
        // still refused.
        app.type("measurement_value_etxt", "72");
        Measured.pickDate(app, "measurement_date_etxt", Calendar.getInstance());
        Measured.choose(app, "measurement_source_spinner", 1);
        app.click("measurement_save_btn");
        assertRefused("WeightUpdateActivity", FILL_IN_ALL);
        assertEquals(0, weightsStored());

        // Back to the profile tab before opening the next form.
        app.back();
        Measured.tapAdd(app, "Blood Pressure");
        // Every field but the date is filled, so the save is refused.
        app.type("editText_blood_pressures_update_measurement_systolic", "120");
        app.type("editText_blood_pressures_update_measurement_diastolic", "80");
        app.type("editText_blood_pressures_update_measurement_pulse", "64");
        Measured.choose(app, "spinner_blood_pressures_update_measurement_source", 1);
        Measured.choose(app, "spinner_blood_pressures_update_measurement_meds", 1);
        app.click("measurement_save_btn");
        assertRefused("BloodPressureUpdateActivity", FILL_IN_ALL);
    }

    @Test
    public void theServersRefusalIsShownAndTheFormStaysOpen() throws Exception {
        showProfile();
        Measured.tapAdd(app, "Weight");
        // "0" with every field chosen passes the form's own checks, so the refusal comes from the
        // server.
        app.type("measurement_value_etxt", "0");
        Measured.pickDate(app, "measurement_date_etxt", Calendar.getInstance());
        Measured.choose(app, "measurement_unit_spinner", 1);
        Measured.choose(app, "measurement_source_spinner", 1);
        app.click("measurement_save_btn");
        assertRefused("WeightUpdateActivity", "value must be greater than 0");
        assertEquals(0, weightsStored());

        app.back();
        Measured.tapAdd(app, "HbA1c");
        // For HbA1c, "0.0" gets the server's message about a number greater than 0.
        app.type("measurement_value_etxt", "0.0");
        Measured.pickDate(app, "measurement_date_etxt", Calendar.getInstance());
        Measured.choose(app, "measurement_source_spinner", 1);
        Measured.choose(app, "measurement_meds_spinner", 1);
        app.click("measurement_save_btn");
        assertRefused("Hba1cUpdateActivity", "value must be a number greater than 0");
    }

    @Test
    public void theChartReloadsTheChosenPeriodOnRefresh() throws Exception {
        showProfile();
        Measured.tapRow(app, "Weight");
        // The month period is chosen before the weights exist on the server.
        app.click("perMonthBtn");
        Measured.api().postWeight("", Measured.daysAgo(20), "70", "kg", "device").execute();
        Measured.api().postWeight("", Measured.daysAgo(2), "71", "kg", "device").execute();
        // Both weights, 20 and 2 days ago, fall in the month, so the refresh must show 70 and 71.
        app.click("toolbar_teal_update_button_imgv");
        assertEquals(List.of(List.of(70f, 71f)), ChartTest.chart(app.current()));
    }
}
