/*
 * Tests the boot receiver by calling its onReceive with a boot-completed intent and checking which
 * service, if any, it starts. signedInWithGeolocationStudy stores the signed-in user's id and
 * study 1 as the geolocation data and grants location permissions. The tests then set the
 * server-side permissions through the app's own API client and change the stored user id to cover
 * each case.
 */
package edu.renvedex.eureka.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import app.network.ApiClientFactory;

import edu.renvedex.eureka.services.EurekaBootDeviceReceiver;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

/** After a reboot the receiver restarts location tracking when geofencing is allowed. */
public class RebootTest extends AppTest {

    private void signedInWithGeolocationStudy() throws Exception {
        Store.User u = AppDriver.signedInUser();
        // The user id is stored as a string and the study id as an int.
        SharedPrefs.getInstance().saveString(String.valueOf(u.id), "GEOLOCATION_USER_ID");
        SharedPrefs.getInstance().saveInt(1, "GEOLOCATION_STUDY_ID");
        // Only fine and background location are granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    private Intent serviceStartedAfterBoot() {
        // Invoked directly on a new receiver. settle then runs posted work before the
        // started-service record is read.
        new EurekaBootDeviceReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_BOOT_COMPLETED));
        app.settle();
        // Null when no service was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void bootRestartsTrackingWithTheStudysSettingsWhenGeofencingIsAllowed() throws Exception {
        signedInWithGeolocationStudy();
        // execute() runs the call synchronously, so the server holds the updated permissions
        // before boot is simulated.
        ApiClientFactory.createAuthenticatedService(false, null).updateGlobalPermissions("1", "0").execute();
        Intent start = serviceStartedAfterBoot();
        assertEquals("edu.renvedex.eureka.services.EurekaLocationService", start.getComponent().getClassName());
        assertEquals("SERVICE_ACTION_START", start.getAction());
        // The study id travels as an extra. The default 0 tells a missing extra apart from the
        // stored 1.
        assertEquals(1, start.getIntExtra("study_id", 0));
    }

    @Test
    public void bootStartsNothingWhenGeofencingIsNotAllowedOrTheDataIsAnotherUsers() throws Exception {
        signedInWithGeolocationStudy();
        // Without the permission update, boot starts nothing.
        assertNull(serviceStartedAfterBoot());

        ApiClientFactory.createAuthenticatedService(false, null).updateGlobalPermissions("1", "0").execute();
        // With geofencing allowed, a stored id that differs from the signed-in user's also stops
        // the restart.
        SharedPrefs.getInstance().saveString("999", "GEOLOCATION_USER_ID");
        // The first check started nothing, so this read sees only what the second boot started.
        assertNull(serviceStartedAfterBoot());
    }
}
