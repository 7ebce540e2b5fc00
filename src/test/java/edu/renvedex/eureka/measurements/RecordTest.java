package edu.renvedex.eureka.measurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import edu.renvedex.eureka.modules.measurements.BloodPressureMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.CholesterolMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.GlucoseLevelsMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.Hba1cMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.HeightMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.WaistSizesMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.WeightsMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.update.BloodPressureUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.CholesterolUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.GlucoseLevelsUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.Hba1cUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.HeightUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.WaistUpdateActivity;
import edu.renvedex.eureka.modules.measurements.update.WeightUpdateActivity;
import edu.renvedex.eureka.testing.AppTest;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J43 recording each kind of measurement: it appears in its chart and as the profile's last value. */
@Config(qualifiers = "h1200dp")
public class RecordTest extends AppTest {

    /** Over the kind's chart, fills in its form (the form's opener is not in the app), picks today, saves. */
    private void record(Class<?> chart, Class<?> form, String dateField, Runnable fill, String shown) {
        app.start(new Intent(RuntimeEnvironment.getApplication(), chart));
        app.start(new Intent(RuntimeEnvironment.getApplication(), form));
        fill.run();
        Measured.pickDate(app, dateField, Calendar.getInstance());
        app.click("measurement_save_btn");
        assertEquals(chart.getSimpleName(), app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains(shown));
        app.back();
    }

    @Test
    public void eachKindRecordedShowsInItsChartAndAsTheProfilesLastValue() throws Exception {
        Measured.signIn();
        app.launch().settle();
        Measured.showTab(app, "page_profile");

        record(WeightsMeasurementChartActivity.class, WeightUpdateActivity.class, "measurement_date_etxt", () -> {
            app.type("measurement_value_etxt", "72");
            Measured.choose(app, "measurement_unit_spinner", 2);
            Measured.choose(app, "measurement_source_spinner", 1);
        }, "72 kg");
        record(HeightMeasurementChartActivity.class, HeightUpdateActivity.class, "measurement_date_etxt", () -> {
            app.type("measurement_value_etxt", "170");
            Measured.choose(app, "measurement_unit_spinner", 1);
            Measured.choose(app, "measurement_source_spinner", 2);
        }, "170 cm");
        record(WaistSizesMeasurementChartActivity.class, WaistUpdateActivity.class, "measurement_date_etxt", () -> {
            app.type("measurement_waist_value_etxt", "80");
            app.type("measurement_hip_value_etxt", "95");
            Measured.choose(app, "measurement_waist_unit_spinner", 1);
            Measured.choose(app, "measurement_hip_unit_spinner", 1);
            Measured.choose(app, "measurement_source_spinner", 1);
        }, "95 cm");
        record(BloodPressureMeasurementChartActivity.class, BloodPressureUpdateActivity.class,
                "editText_blood_pressures_update_measurement_date", () -> {
                    app.type("editText_blood_pressures_update_measurement_systolic", "120");
                    app.type("editText_blood_pressures_update_measurement_diastolic", "80");
                    app.type("editText_blood_pressures_update_measurement_pulse", "64");
                    Measured.choose(app, "spinner_blood_pressures_update_measurement_source", 3);
                    Measured.choose(app, "spinner_blood_pressures_update_measurement_meds", 2);
                }, "120");
        record(CholesterolMeasurementChartActivity.class, CholesterolUpdateActivity.class, "measurement_date_etxt", () -> {
            app.type("measurement_total_value_etxt", "190");
            app.type("measurement_ldl_value_etxt", "110");
            app.type("measurement_hdl_value_etxt", "55");
            app.type("measurement_trigs_value_etxt", "120");
            Measured.choose(app, "measurement_unit_spinner", 1);
            Measured.choose(app, "measurement_source_spinner", 2);
            Measured.choose(app, "measurement_fasting_spinner", 1);
            Measured.choose(app, "measurement_meds_spinner", 2);
        }, "190");
        record(GlucoseLevelsMeasurementChartActivity.class, GlucoseLevelsUpdateActivity.class, "measurement_date_etxt", () -> {
            app.type("measurement_value_etxt", "95");
            Measured.choose(app, "measurement_unit_spinner", 1);
            Measured.choose(app, "measurement_source_spinner", 3);
            Measured.choose(app, "measurement_fasting_spinner", 1);
            Measured.choose(app, "measurement_meds_spinner", 2);
        }, "95 mg/dL");
        record(Hba1cMeasurementChartActivity.class, Hba1cUpdateActivity.class, "measurement_date_etxt", () -> {
            app.type("measurement_value_etxt", "6.1");
            Measured.choose(app, "measurement_source_spinner", 2);
            Measured.choose(app, "measurement_meds_spinner", 2);
        }, "6.1");

        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
        String profile = app.screenText();
        for (String last : new String[]{"Weight\n[profile_measurement_value] 72 kg",
                "Height\n[profile_measurement_value] 170 cm",
                "Waist Size\n[profile_measurement_value] 80 cm / 95 cm",
                "Blood Pressure\n[profile_measurement_value] 120/80 mmHg",
                "Cholesterol\n[profile_measurement_value] 190 mg/dl",
                "Glucose Levels\n[profile_measurement_value] 95 mg/dL",
                "HbA1c\n[profile_measurement_value] 6.1%"}) {
            assertTrue(profile, profile.contains(last));
        }
        assertEquals(profile.indexOf("Basic measurements"), profile.lastIndexOf("Basic measurements"));
    }
}
