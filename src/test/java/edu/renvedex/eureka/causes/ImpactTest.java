/*
 * Checks the Impact tab's totals, level ring and cause list, then a cause's detail screen and its
 * study cards. Cause support and points are set in the test server's store before launch. text
 * reads a view's text by id, and openCause clicks a cause row found by its title.
 */
package edu.renvedex.eureka.causes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.adapters.HomeImpactCausesAdapter;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;

import standin.server.CausesRoutes;
import standin.server.Store;

/** My impact on the Impact tab, and a cause's detail with its studies. */
public class ImpactTest extends AppTest {

    /**
     * Reads the text of the view with this id on the current screen; that view must be a TextView.
     */
    static String text(AppDriver app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Clicks the impact row of the cause with this name. */
    static void openCause(AppDriver app, String name) {
        // Only rows the RecyclerView has laid out are searched, so the cause must be on screen.
        // The title is compared as a CharSequence, the click goes to the row's inner parent
        // layout, and a name with no row throws.
        RecyclerView list = (RecyclerView) app.view("recyclerview_impact_causes");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.home_impact_row_title_txt);
            if (title != null && name.contentEquals(title.getText())) {
                row.findViewById(R.id.linearlayout_parent).performClick();
                app.settle();
                return;
            }
        }
        throw new IllegalArgumentException("no impact row for " + name);
    }

    @Test
    public void theImpactTabShowsPointsAndCausesAndACauseShowsItsStudies() throws Exception {
        Store.User u = SignedIn.user();
        CausesRoutes causes = CausesRoutes.of(AppDriver.server().store);
        // The user supports causes 1 and 3 and gets 130 points on cause 1, so the tab counts 130
        // points over 2 causes.
        causes.support(u.id, 1, 3);
        causes.award(u.id, 1, 130);
        app.launch().settle().click("page_impact");
        assertEquals("130", text(app, "impact_all_data_points_txt"));
        assertEquals("2", text(app, "impact_causes_txt"));
        // The level the tab reached is also stored in the shared preferences.
        assertEquals(2, SharedPrefs.getInstance().getInt("current_impact_level"));
        // The ring: 30 points into level 2, 70 to go.
        PieChart ring = (PieChart) app.view("tab_impact_title_chart");
        // The centre text puts the level number on its own line, above two words.
        assertEquals("2\nImpact\nLevel", ring.getCenterText().toString());
        assertEquals(30f, ring.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
        assertEquals(70f, ring.getData().getDataSet().getEntryForIndex(1).getValue(), 0f);

        openCause(app, "Heart Health");
        assertEquals("CauseDetailActivity", app.current().getClass().getSimpleName());
        // All 130 points were awarded to this cause, so its detail shows the same total.
        assertEquals("130", text(app, "textView_cause_detail_data_points"));
        assertTrue(text(app, "textView_cause_detail_fact_content").contains("leading cause of death"));
        ViewGroup stack = (ViewGroup) app.view("swipeView_cause_detail_studies_cards");
        // The iOS-only rehab study is left out: one card.
        assertEquals(1, stack.getChildCount());
        // Learn more on the only card opens that study's overview.
        stack.getChildAt(0).findViewById(R.id.study_card_learn_more_btn).performClick();
        app.settle();
        assertEquals("StudyOverviewActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void aCauseWithoutOpenStudiesSaysSoAndAnExclusiveCauseHidesOtherCauses() throws Exception {
        Store.User u = SignedIn.user();
        // Only cause 4 is supported, and the exclusive-cause flag is set before launch.
        CausesRoutes.of(AppDriver.server().store).support(u.id, 4);
        SharedPrefs.getInstance().saveBoolean(true, "EXCLUSIVE_CAUSE_PRESENT");
        app.launch().settle().click("page_impact");
        HomeImpactCausesAdapter impact = (HomeImpactCausesAdapter) ((RecyclerView) app.view("recyclerview_impact_causes")).getAdapter();
        // The list has a single row, for the one supported cause.
        assertEquals(1, impact.getItemCount());
        // A skin without an advanced color leaves the header as the layout draws it.
        impact.causes.get(0).getCause().getSkin().setAdvancedColor(null);
        openCause(app, "Cancer");
        // With no studies, the empty-state layout shows and the card stack has no children.
        assertEquals(View.VISIBLE, app.view("linearLayout_cause_detail_no_studies").getVisibility());
        assertEquals(0, ((ViewGroup) app.view("swipeView_cause_detail_studies_cards")).getChildCount());
    }
}
