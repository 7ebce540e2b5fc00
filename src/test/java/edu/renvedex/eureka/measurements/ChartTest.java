/*
 * Posts measurements through the ApiService that Measured provides, then opens each chart screen
 * and compares the LineChart data, read by chart, and the screen text with what was posted. The
 * perDayBtn, perMonthBtn and perYearBtn buttons change the period; on opening, the weight chart
 * holds the fixes from 3 days ago and today but not the one from 20 days ago. chart is also used
 * by FormRulesTest.
 */
package edu.renvedex.eureka.measurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.network.ApiService;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import edu.renvedex.eureka.modules.measurements.BloodPressureMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.CholesterolMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.GlucoseLevelsMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.Hba1cMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.HeightMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.WaistSizesMeasurementChartActivity;
import edu.renvedex.eureka.modules.measurements.WeightsMeasurementChartActivity;
import edu.renvedex.eureka.testing.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Each measurement's history: chart and list by day, week, month and year. */
public class ChartTest extends AppTest {

    /** The chart's values, set by set, oldest first (none where the screen has no chart). */
    static List<List<Float>> chart(Activity chartScreen) {
        // The shared R.id.lineChart view; screens without it give null here.
        LineChart chart = chartScreen.findViewById(edu.renvedex.eureka.R.id.lineChart);
        List<List<Float>> sets = new ArrayList<>();
        // An empty list stands for "no chart", as the cholesterol screen expects.
        if (chart == null || chart.getData() == null) return sets;
        for (ILineDataSet set : chart.getData().getDataSets()) {
            List<Float> ys = new ArrayList<>();
            // Entries are read by index, in the data set's own order.
            for (int i = 0; i < set.getEntryCount(); i++) ys.add(set.getEntryForIndex(i).getY());
            sets.add(ys);
        }
        return sets;
    }

    private void open(Class<?> chartScreen) {
        // settle lets the screen load its measurements before the chart is read.
        app.start(new Intent(RuntimeEnvironment.getApplication(), chartScreen)).settle();
    }

    @Test
    public void eachChartShowsTheMeasurementsOfTheChosenPeriod() throws Exception {
        Measured.signIn();
        ApiService api = Measured.api();
        // Weights 200, 20, 3 and 0 days ago: the opening period shows 71 and 72, day shows 72,
        // month adds 70 and year adds 68.
        api.postWeight("", Measured.daysAgo(200), "68", "kg", "self_report").execute();
        api.postWeight("", Measured.daysAgo(20), "70", "kg", "self_report").execute();
        api.postWeight("", Measured.daysAgo(3), "71", "kg", "self_report").execute();
        api.postWeight("", Measured.daysAgo(0), "72", "kg", "self_report").execute();

        open(WeightsMeasurementChartActivity.class);
        assertEquals(List.of(List.of(71f, 72f)), chart(app.current()));
        app.click("perDayBtn");
        assertEquals(List.of(List.of(72f)), chart(app.current()));
        app.click("perMonthBtn");
        assertEquals(List.of(List.of(70f, 71f, 72f)), chart(app.current()));
        app.click("perYearBtn");
        assertEquals(List.of(List.of(68f, 70f, 71f, 72f)), chart(app.current()));
        // The year list must show the oldest weight as "68 kg"; the screen text is the failure
        // message.
        assertTrue(app.screenText(), app.screenText().contains("68 kg"));

        String today = Measured.daysAgo(0);
        // One measurement of each other kind, all dated today.
        api.postHeight("", today, "170", "cm", "self_report").execute();
        api.postWaistSize("", "80", "95", "self_report", "cm", "cm", today).execute();
        api.postBloodPressure("", today, 80, 120, 64, "self_report", "false").execute();
        api.postCholesterols("", "190", "110", "55", "120", "doctor_visit", today, "mg/dl", "no", "yes").execute();
        api.postGlucoseLevel("", today, "95", "mg/dL", "yes", "device", "false").execute();
        api.postHba1c("", "6.1", today, "doctor_visit", "false").execute();
        // Each row holds the screen class, the expected value lists set by set, and text the
        // screen must show.
        Object[][] charts = {
                {HeightMeasurementChartActivity.class, List.of(List.of(170f)), "170 cm"},
                {WaistSizesMeasurementChartActivity.class, List.of(List.of(95f), List.of(80f)), "95 cm"},
                {BloodPressureMeasurementChartActivity.class, List.of(List.of(80f), List.of(120f), List.of(64f)), "120"},
                {CholesterolMeasurementChartActivity.class, List.of(), "190"},
                {GlucoseLevelsMeasurementChartActivity.class, List.of(List.of(95f)), "95 mg/dL"},
                {Hba1cMeasurementChartActivity.class, List.of(List.of(6.1f)), "6.1"},
        };
        for (Object[] c : charts) {
            open((Class<?>) c[0]);
            // The class name labels a failure.
            assertEquals(c[0].toString(), c[1], chart(app.current()));
            assertTrue(app.screenText(), app.screenText().contains((String) c[2]));
        }
    }

    @Test
    public void everyLineOfAChartIsDrawnInOneMode() throws Exception {
        Measured.signIn();
        ApiService api = Measured.api();
        // Two days each, so every line has two points.
        for (int days : new int[] {2, 0}) {
            api.postBloodPressure("", Measured.daysAgo(days), 80, 120, 64, "self_report", "false").execute();
            api.postWaistSize("", "80", "95", "self_report", "cm", "cm", Measured.daysAgo(days)).execute();
        }
        for (Class<?> chartScreen : List.of(BloodPressureMeasurementChartActivity.class, WaistSizesMeasurementChartActivity.class)) {
            open(chartScreen);
            LineChart chart = app.current().findViewById(edu.renvedex.eureka.R.id.lineChart);
            // Collecting the modes into a set leaves size 1 only when every line uses the same
            // mode.
            Set<LineDataSet.Mode> modes = chart.getData().getDataSets().stream().map(ILineDataSet::getMode).collect(Collectors.toSet());
            assertEquals(chartScreen.getSimpleName() + " " + modes, 1, modes.size());
        }
    }
}
