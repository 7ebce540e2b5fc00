/*
 * Checks the profile tab against measurements stored before the app starts. The test posts two
 * weights and one blood pressure through the app's own API client, then launches Home and shows
 * the profile page. It checks that the name and each kind's newest value appear, then taps the
 * Weight row and expects its chart screen to open.
 */
package edu.renvedex.eureka.measurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.renvedex.eureka.testing.AppTest;

import org.junit.Test;

/** The profile tab: the profile's name and the measurement list with each kind's last value. */
public class ProfileTest extends AppTest {

    @Test
    public void profileTabShowsTheNameAndEachMeasurementsLastValue() throws Exception {
        Measured.signIn();
        Measured.api().postWeight("", Measured.daysAgo(3), "70", "kg", "self_report").execute();
        // Weight was 70 three days ago and is 72 one day ago, so the row must show 72 kg: the
        // newest by date, even though 70 was posted first.
        Measured.api().postWeight("", Measured.daysAgo(1), "72", "kg", "self_report").execute();
        Measured.api().postBloodPressure("", Measured.daysAgo(2), 80, 120, 64, "doctor_visit", "false").execute();

        app.launch().settle();
        Measured.showTab(app, "page_profile");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("[profile_name] Ada Lovelace"));
        assertTrue(screen, screen.contains("Weight\n[profile_measurement_value] 72 kg"));
        assertTrue(screen, screen.contains("Blood Pressure\n[profile_measurement_value] 120/80 mmHg"));

        Measured.tapRow(app, "Weight");
        assertEquals("WeightsMeasurementChartActivity", app.current().getClass().getSimpleName());
    }
}
