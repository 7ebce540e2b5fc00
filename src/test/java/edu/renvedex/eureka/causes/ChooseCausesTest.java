/*
 * Walks the onboarding steps after sign-up: choosing causes, a sharing step, a summary, the
 * two-overlay impact demo and the finish screen. chooseCausesAndSeeTheDemo takes a signed-in user
 * from the causes screen to the finish screen. Each test then checks one way out: Not now, or Find
 * studies.
 */
package edu.renvedex.eureka.causes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import edu.renvedex.eureka.modules.onboarding.OnboardingChooseYourCauses;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.CausesRoutes;
import standin.server.Store;

/** After sign-up, choose causes, see the impact demo and finish. */
public class ChooseCausesTest extends AppTest {

    /** From the causes step (where sign-up leads) to the finish screen, choosing Heart Health and Sleep. */
    private Store.User chooseCausesAndSeeTheDemo() throws Exception {
        Store.User u = SignedIn.user();
        app.start(new Intent(RuntimeEnvironment.getApplication(), OnboardingChooseYourCauses.class)).settle();
        // Next stays disabled until a cause is ticked.
        assertFalse(app.view("next_causes_selector_btn").isEnabled());
        SignedIn.tick(app, "Heart Health");
        SignedIn.tick(app, "Sleep");
        app.click("next_causes_selector_btn");
        app.click("onboarding_sharing_next_btn");
        // The summary names both chosen causes, joined by a comma and a space.
        assertTrue(app.screenText().contains("Heart Health, Sleep"));
        app.click("continue_btn");
        assertEquals("ImpactActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText().contains("Sleep"));
        app.click("overlay_1_btn").click("overlay_2_btn");
        assertEquals("OnboardingFinishActivity", app.current().getClass().getSimpleName());
        return u;
    }

    @Test
    public void chosenCausesAreSupportedAndNotNowEndsAtHome() throws Exception {
        Store.User u = chooseCausesAndSeeTheDemo();
        // The server is expected to hold the two causes as ids 1 and 3. Converting to an array
        // lets the lists compare in order, whatever collection causesOf returns.
        assertEquals(Arrays.asList(1, 3), Arrays.asList(CausesRoutes.of(AppDriver.server().store).causesOf(u.id).toArray()));
        app.click("not_now_btn");
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void findStudiesOpensTheSelectorWhoseBackLeadsHome() throws Exception {
        chooseCausesAndSeeTheDemo();
        app.click("find_studies_btn");
        assertEquals("StudiesSelectorActivity", app.current().getClass().getSimpleName());
        // Back from the selector leads to Home, not back to the finish screen.
        app.back();
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
    }
}
