/*
 * Tests adding a cause from the Impact tab for a user who already supports cause 1.
 * chooseOtherCause launches the app, opens Impact, scrolls the causes list to its last row, and
 * opens the cause chooser from that row. It then ticks a cause by name. Each test presses next and
 * checks the server's cause list or where the app lands. The landing differs by whether the chosen
 * cause has studies.
 */
package edu.renvedex.eureka.causes;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;

import java.util.Arrays;

import org.junit.Test;

import standin.server.CausesRoutes;
import standin.server.Store;

/** Support more causes from the Impact tab. */
public class SupportCausesTest extends AppTest {

    /** Impact tab, "view other causes", tick the cause. */
    private void chooseOtherCause(String name) {
        app.launch().settle().click("page_impact");
        // The row under the causes list (the Home tab has a button of the same id).
        RecyclerView causesList = (RecyclerView) app.view("recyclerview_impact_causes");
        // A RecyclerView creates only rows near the visible range, so scrolling to the last
        // position makes the row holding view_other_btn exist before it is searched.
        causesList.scrollToPosition(causesList.getAdapter().getItemCount() - 1);
        app.settle();
        causesList.findViewById(R.id.view_other_btn).performClick();
        app.settle();
        // Fails here if the row's button opened anything other than the chooser.
        assertEquals("ImpactChooseCausesActivity", app.current().getClass().getSimpleName());
        SignedIn.tick(app, name);
    }

    @Test
    public void aChosenCauseWithStudiesIsEnrolledAndItsStudiesFollow() throws Exception {
        Store.User u = SignedIn.user();
        CausesRoutes causes = CausesRoutes.of(AppDriver.server().store);
        // Cause 1 is written straight into the server's store, so the user starts with one cause
        // before choosing another.
        causes.support(u.id, 1);
        chooseOtherCause("Diabetes");
        app.click("next_causes_selector_btn");
        // Order matters: the list must be exactly [1, 2], the existing cause followed by Diabetes.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(causes.causesOf(u.id).toArray()));
        // Diabetes has studies, so the app goes on to the studies selector.
        assertEquals("StudiesSelectorActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void aChosenCauseWithoutStudiesLeadsBackToTheImpactTab() throws Exception {
        Store.User u = SignedIn.user();
        CausesRoutes.of(AppDriver.server().store).support(u.id, 1);
        chooseOtherCause("Cancer");
        app.click("next_causes_selector_btn");
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
        // Cancer has no studies, so the app returns to Home with the Impact tab selected.
        assertEquals(R.id.page_impact, ((BottomNavigationView) app.view("bottom_navigation")).getSelectedItemId());
        // The count reads "2": cause 1 plus Cancer.
        assertEquals("2", ((TextView) app.view("impact_causes_txt")).getText().toString());
    }
}
