/*
 * Tests the watch connection screen against the paired devices listed by a Galaxy Wearable content
 * provider. The provider is registered in setup and cleared before and after each test.
 * openAndScan starts the activity from Home and advances the main looper past the scan delay.
 * page() reads whichever fragment fills the frame, and report() reads the first report the test
 * server got for the user. The tests cover a connected supported watch, no watch at all, and a
 * supported watch that isn't connected next to another that is.
 */
package edu.renvedex.eureka.samsung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.SamsungWatchActivity;
import edu.renvedex.eureka.modules.activities.SamsungWatchFoundFragment;
import edu.renvedex.eureka.modules.activities.SamsungWatchInstructionsFragment;
import edu.renvedex.eureka.modules.activities.SamsungWatchThankYouFragment;
import edu.renvedex.eureka.modules.activities.SamsungWatchYesNoFragment;
import edu.renvedex.eureka.testing.AppDriver;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.galaxywearable.GalaxyWearableProvider;
import standin.server.SamsungRoutes;

/** Connect a Galaxy Watch: the paired watches the Galaxy Wearable app lists decide the pages. */
public class SamsungWatchTest extends Visit {

    @Before
    public void galaxyWearableInstalled() {
        // The provider's device list is static, so clearing it first keeps devices from other
        // tests out.
        GalaxyWearableProvider.clear();
        Robolectric.setupContentProvider(GalaxyWearableProvider.class, GalaxyWearableProvider.AUTHORITY);
    }

    @After
    public void noDevices() {
        GalaxyWearableProvider.clear();
    }

    /** Opens the watch activity from the visit and lets its scan (2.5 s after the page shows) run. */
    private void openAndScan() throws Exception {
        inVisitWithOnlyLeft("samsung-watch");
        startTheActivity();
        assertEquals("SamsungWatchActivity", app.current().getClass().getSimpleName());
        // 2600 ms covers the 2500 ms scan delay with 100 ms to spare; settle then lets the scan's
        // work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        app.settle();
    }

    private Fragment page() {
        return ((SamsungWatchActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private JsonObject report() throws Exception {
        return SamsungRoutes.of(AppDriver.server()).reportsOf(user.id).get(0);
    }

    @Test
    public void aConnectedSupportedWatchCompletesTheAssignment() throws Exception {
        // The last argument 2 marks a connected device, matching the report's connected field; the
        // third test uses 1 for one that isn't connected.
        GalaxyWearableProvider.addDevice("Galaxy Watch3 (4F2A)", "Galaxy Watch3 (4F2A)", "SM-R850", 2);
        openAndScan();
        assertEquals("Your Galaxy Watch is connected.",
                ((SamsungWatchFoundFragment) page()).paragraph_txt.getText().toString());

        app.click("submit_btn");
        assertTrue(task.done);
        // eligible is true here, where a connected supported watch was found.
        assertTrue(report().get("eligible").getAsBoolean());
        JsonObject watch = report().getAsJsonObject("metadata").getAsJsonArray("watches").get(0).getAsJsonObject();
        // The report key is spelled model_Name and must match exactly.
        assertEquals("SM-R850", watch.get("model_Name").getAsString());
        assertEquals("connected", watch.get("connected").getAsString());
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void withoutAWatchTheInstructionPagesShowAndNoEndsAsNotFound() throws Exception {
        openAndScan();
        assertEquals("Do you have a Galaxy Watch?", ((SamsungWatchYesNoFragment) page()).title_txt.getText().toString());

        app.click("option_yes");
        SamsungWatchInstructionsFragment pairing = (SamsungWatchInstructionsFragment) page();
        // Yes leads to instruction screen 4, and next leads to screen 5.
        assertEquals(4, (int) pairing.page.getScreen());
        app.click("next_btn");
        SamsungWatchInstructionsFragment wearable = (SamsungWatchInstructionsFragment) page();
        assertEquals(5, (int) wearable.page.getScreen());
        app.view("info_image").performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.samsung.android.app.watchmanager", store.getDataString());

        // Two backs return from screen 5 to the yes/no page.
        app.back().back();
        app.click("option_no");
        assertEquals("The study team will contact you about your watch.",
                ((SamsungWatchThankYouFragment) page()).paragraph_txt.getText().toString());
        app.click("submit_btn");
        assertTrue(task.done);
        assertFalse(report().get("eligible").getAsBoolean());
    }

    @Test
    public void onlyAConnectedSupportedModelCountsAsFound() throws Exception {
        // A supported model that is not connected, and another watch that is: the page asks about that one.
        GalaxyWearableProvider.addDevice("Galaxy Watch Active2", "Galaxy Watch Active2 (11C3)", "SM-R820", 1);
        GalaxyWearableProvider.addDevice("Gear S3", "Gear S3 frontier (77AB)", "SM-R760", 2);
        openAndScan();
        // The question names the connected device by its second name argument, not by its model.
        assertEquals("Is Gear S3 frontier (77AB) your study watch?",
                ((SamsungWatchYesNoFragment) page()).title_txt.getText().toString());
        app.click("option_no");
        app.click("submit_btn");
        assertFalse(report().get("eligible").getAsBoolean());
        // Both paired devices are reported even though neither counted as found.
        assertEquals(2, report().getAsJsonObject("metadata").getAsJsonArray("watches").size());
    }
}
