/*
 * Exercises symptom trackers reached from profile rows. A user is enrolled in a study through the
 * server routes, Home is launched on its profile page, and a tracker's row is tapped to open its
 * list of daily answers. The tests answer today and correct it, pick a picture option, check
 * refused counts and weights, and open the AFib calendars for mood and sleep. The answers,
 * todayRow and tapToday helpers read the answers ListView, whose first child is today's row, so
 * they work only while that screen is current.
 */
package edu.renvedex.eureka.medications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.measurements.Measured;
import edu.renvedex.eureka.modules.answers.AfibResultsReviewActivity;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.HomeRoutes;

/** Symptom trackers, from their rows of the profile (on a screen tall enough to show a month of answers). */
@Config(qualifiers = "h1200dp")
public class SymptomTrackersTest extends AppTest {

    private static String today() {
        // The same MM/dd/yyyy pattern as the rows' date text; the English locale keeps the output
        // independent of the default locale.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date());
    }

    /** A user enrolled in the study (its visit open) sees the profile tab. */
    private void showProfileOfStudy(int studyId, int lastStep) throws Exception {
        HomeRoutes.of(AppDriver.server()).enrol(AppDriver.signedInUser(null, "239").id, studyId, lastStep);
        app.launch().settle();
        Measured.showTab(app, "page_profile");
    }

    /** Taps the tracker's row on the profile (first shown to a user of the study with the stool and weight trackers). */
    private void openTracker(String name) throws Exception {
        // Only the first call in a test launches the app; later calls tap the row on the current
        // screen, so the profile must be showing then.
        if (app.current() == null) showProfileOfStudy(2, 2);
        Measured.tapRow(app, name);
        // The answers arrive asynchronously; waiting until the list has children makes
        // getChildAt(0) safe to read.
        Steps.until(app, () -> answers().getChildCount() > 0);
    }

    private ListView answers() {
        return (ListView) app.view("listView_measurements_graph_answers");
    }

    /** The newest day's row: its date and value. */
    private String todayRow() {
        // Child 0 is the newest day; the row's first two children are its date and value text
        // views, joined here by a space.
        View row = answers().getChildAt(0);
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText() + " "
                + ((TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText();
    }

    private void tapToday() {
        answers().getChildAt(0).performClick();
        app.settle();
    }

    @Test
    public void answerTodayThenCorrectItAndSeeTheMonth() throws Exception {
        openTracker("daily-stool-frequency");
        // The default range holds 7 days, and an unanswered day shows "-".
        assertEquals(7, answers().getAdapter().getCount());
        assertEquals(today() + " -", todayRow());

        tapToday();
        assertEquals("Value for " + today(), ((TextView) app.view("textView_title")).getText().toString());
        app.type("stool_fequency_txt", "3");
        app.click("save_btn");
        assertEquals("GraphAnswersActivity", app.current().getClass().getSimpleName());
        assertEquals(today() + " 3", todayRow());

        tapToday();
        // Reopening today's answer prefills the saved 3, and the next save replaces it, so the row
        // then reads 4 rather than gaining a second entry.
        assertEquals("3", ((EditText) app.view("stool_fequency_txt")).getText().toString());
        app.type("stool_fequency_txt", "4");
        app.click("save_btn");
        assertEquals(today() + " 4", todayRow());

        app.click("perMonthBtn");
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        // Days between a month ago and now, rounded to whole days, plus one for today: 30 days
        // back gives 31 rows. The rounding absorbs an hour gained or lost in between.
        long days = Math.round((System.currentTimeMillis() - monthAgo.getTimeInMillis()) / 86_400_000.0) + 1;
        assertEquals(days, answers().getAdapter().getCount());
        assertEquals(today() + " 4", todayRow());
    }

    @Test
    public void stoolConsistencyIsAnsweredByPickingItsPicture() throws Exception {
        openTracker("daily-stool-consistency");
        tapToday();
        // This tracker has no save button; picking an option saves it.
        assertEquals(View.GONE, app.view("save_btn").getVisibility());
        RecyclerView options = (RecyclerView) app.view("recycler_options");
        assertEquals(7, options.getAdapter().getItemCount());
        // The fifth option is child index 4, and after the tap today's row shows 5, the option's
        // number.
        View fifth = options.getChildAt(4);
        assertEquals("5. Soft blobs with clear cut edges (passed easily)",
                ((TextView) fifth.findViewById(R.id.option_label)).getText().toString());
        fifth.findViewById(R.id.linearlayout_parent).performClick();
        app.settle();
        assertEquals(today() + " 5", todayRow());
    }

    @Test
    public void countsAndWeightsOutOfRangeAreRefusedBeforeSending() throws Exception {
        openTracker("daily-stool-frequency");
        tapToday();
        app.click("save_btn");
        // An empty count is refused with a message, and 31 is refused too, since the form stays
        // open.
        assertTrue(app.screenText().contains("Please enter how many times."));
        app.type("stool_fequency_txt", "31");
        app.click("save_btn");
        assertEquals("AddEditSymptomTrackerActivity", app.current().getClass().getSimpleName());

        // Two backs return to the profile, so openTracker taps the next row without launching
        // again.
        app.back();
        app.back();
        openTracker("weight-parent-report");
        tapToday();
        EditText weight = (EditText) app.view("stool_fequency_txt");
        assertEquals("Weight", weight.getHint().toString());
        // Both 19 and 801 are refused with the weight message.
        for (String refused : new String[] {"19", "801"}) {
            app.type("stool_fequency_txt", refused);
            app.click("save_btn");
            assertTrue(app.screenText().contains("Please enter a weight."));
        }
        // Of the typed 1500, the field keeps only 150, and that value is what gets saved.
        app.type("stool_fequency_txt", "1500");
        assertEquals("150", weight.getText().toString());
        app.click("save_btn");
        assertEquals(today() + " 150", todayRow());
    }

    @Test
    public void afibCalendarsShowTheLegendOfTheirTrackerOverSixWeeks() throws Exception {
        // Study 1 with last step 4 gives the profile the Mood and Sleep rows.
        showProfileOfStudy(1, 4);
        Measured.tapRow(app, "Mood");
        Calendar sixWeeksAgo = Calendar.getInstance();
        sixWeeksAgo.add(Calendar.WEEK_OF_MONTH, -6);
        // The title's range starts six weeks before today, in the same format as today().
        String range = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(sixWeeksAgo.getTime()) + " - " + today();
        assertTrue(app.screenText().contains("[toolbar_teal_title_txt] Mood\n[date_range_txt] " + range));
        // Each calendar shows only its own tracker's emoji legend.
        assertEquals(View.VISIBLE, app.view("linearLayout_afib_calendar_mood_emojis").getVisibility());
        assertEquals(View.GONE, app.view("linearLayout_afib_calendar_sleep_emojis").getVisibility());

        app.back();
        Measured.tapRow(app, "Sleep");
        assertTrue(app.screenText().contains("Slept well"));
        assertEquals(View.GONE, app.view("linearLayout_afib_calendar_mood_emojis").getVisibility());

        // The review screen has no opener in the app.
        app.start(new Intent(RuntimeEnvironment.getApplication(), AfibResultsReviewActivity.class).putExtra("AFIB_TRIGGER_ID", 4));
        assertEquals("AFib results", ((TextView) app.view("toolbar_teal_title_txt")).getText().toString());
        // Back from the review screen lands on AfibResultsActivity.
        app.click("toolbar_teal_back_button_imgv");
        assertEquals("AfibResultsActivity", app.current().getClass().getSimpleName());
    }
}
