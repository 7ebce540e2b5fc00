/*
 * Tests the geofencing activity inside a study visit, after inVisitWithOnlyLeft from the parent
 * class sets up the visit. page reads the current tab of the main pager. With location permissions
 * granted first, two presses of next save the allowance, start the location service and mark the
 * task done. Without them, choosing "not now" in the permission dialog moves the pager to page 2
 * and leaves the task open.
 */
package edu.renvedex.eureka.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import edu.renvedex.eureka.activities.StudyActivityTest;
import edu.renvedex.eureka.services.EurekaLocationService;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Set up location sharing from the geofencing activity. */
public class GeofencingSetupTest extends StudyActivityTest {

    private int page() {
        return ((ViewPager) app.view("main_tab_content")).getCurrentItem();
    }

    @Test
    public void grantedLocationIsSavedTrackingStartsAndTheActivityIsCompleted() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "geofencing");
        // All three location permissions are granted before the activity starts. The refusal test
        // grants none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        startTheActivity();
        assertEquals("GeolocationActivity", app.current().getClass().getSimpleName());
        app.click("next_btn");
        // The first press only moves the pager to page 1.
        assertEquals(1, page());
        app.click("next_btn");

        assertTrue(SharedPrefs.getInstance().getBoolean("GEOLOCATION_ALLOWED"));
        // getNextStartedService takes the oldest recorded service start, which must be the
        // location service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(EurekaLocationService.class.getName(), service.getComponent().getClassName());
        assertTrue(task.done);
    }

    @Test
    public void refusingShowsTheErrorPage() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "geofencing");
        startTheActivity();
        app.click("next_btn");
        // The permission dialog is the most recently created one, and its not-now button is the
        // refusal.
        ShadowDialog.getLatestDialog().findViewById(edu.renvedex.eureka.R.id.location_permission_not_now_btn).performClick();
        app.settle();
        assertEquals(2, page());
        assertFalse(task.done);
    }
}
