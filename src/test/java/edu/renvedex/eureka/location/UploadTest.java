/*
 * Tests how EurekaLocationDataDispatchService uploads the geolocation data stored in Realm. device
 * signs in a user, points DEVICE_DATA_URL at the server's device-data path and sets the
 * ANDROID_ID. store writes an EGRun, with an optional EGEvent holding one hospital place, for a
 * given date. dispatch runs the job once and settles. Assertions check what the server received
 * per user and path and count the rows left in Realm; hostUp clears the server's refused paths
 * after each test.
 */
package edu.renvedex.eureka.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.JsonObject;

import edu.renvedex.eureka.pojos.geolocation.EGError;
import edu.renvedex.eureka.pojos.geolocation.EGEvent;
import edu.renvedex.eureka.pojos.geolocation.EGPlace;
import edu.renvedex.eureka.pojos.geolocation.EGRun;
import edu.renvedex.eureka.services.EurekaLocationDataDispatchService;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

/** Each finished day's run is uploaded with that day's events and their places' flags, then deleted on the device. */
public class UploadTest extends AppTest {
    /**
     * One day in milliseconds, used to date runs on earlier days.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    /**
     * Uploads are looked up on the server under this user id.
     */
    private String userId;

    /** A signed-in user on a device with its id, the device-data host pointed at the stand-in. */
    private void device() throws Exception {
        Store.User u = AppDriver.signedInUser();
        userId = String.valueOf(u.id);
        // Stores the server's device-data URL under the DEVICE_DATA_URL key, so the dispatch
        // service posts there.
        SharedPrefs.getInstance().saveString(AppDriver.server().url() + "device-data/v1/", "DEVICE_DATA_URL");
        // This id is expected back as device_id in the uploaded run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c01d4e8b7a3");
    }

    private static void store(Date when, boolean withEvent) {
        // try-with-resources closes the Realm even when a write throws.
        try (Realm realm = GeolocationUtils.getRealmGeolocationInstance()) {
            // The run and its optional event are written in one transaction.
            realm.beginTransaction();
            EGRun run = new EGRun();
            run.setTimestamp(when);
            // 1200.5 is the distance the first upload assertion expects back.
            run.setDistance(1200.5);
            run.setDuration(3600);
            run.setLocations(new RealmList<>());
            realm.copyToRealm(run);
            if (withEvent) {
                EGEvent event = new EGEvent();
                // The event is dated one hour after the run, on the run's own day.
                event.setTimestamp(new Date(when.getTime() + TimeUnit.HOURS.toMillis(1)));
                EGPlace hospital = new EGPlace();
                hospital.setName("General Hospital");
                // Only containsPlaceType is set, so the uploaded place must report
                // containsExcludedPlacetype as false.
                hospital.setContainsPlaceType(true);
                hospital.setPlaceType(new RealmList<>());
                event.setPlaces(new RealmList<>(hospital));
                event.setTimestampEventTrigger(event.getTimestamp());
                event.setDidRunHospitalLogic(true);
                event.setDidTriggerAlert(true);
                realm.copyToRealm(event);
            }
            realm.commitTransaction();
        }
    }

    private void dispatch() {
        // onStartJob is called directly with null job parameters; settle then waits for the
        // uploads it starts.
        Robolectric.buildService(EurekaLocationDataDispatchService.class).create().get().onStartJob(null);
        app.settle();
    }

    private static int stored(Class<? extends io.realm.RealmModel> kind) {
        try (Realm realm = GeolocationUtils.getRealmGeolocationInstance()) {
            // Counts every stored object of the given class in the geolocation Realm.
            return realm.where(kind).findAll().size();
        }
    }

    @After
    public void hostUp() throws Exception {
        // down lists the upload paths that the server refuses; clearing it keeps one test's
        // refusal out of the next.
        AppDriver.server().deviceData.down.clear();
    }

    @Test
    public void finishedDaysAreUploadedWithTheirEventsAndThenDeleted() throws Exception {
        device();
        // Runs two days ago (with an event), yesterday and today: the two earlier days are
        // finished and should be uploaded, while today's run stays on the device.
        store(new Date(System.currentTimeMillis() - 2 * DAY), true);
        store(new Date(System.currentTimeMillis() - DAY), false);
        store(new Date(), false);

        dispatch();

        // Two uploaded runs match the two finished days.
        assertEquals(2, AppDriver.server().deviceData.uploaded(userId, "geofencing/run").size());
        JsonObject run = AppDriver.server().deviceData.uploaded(userId, "geofencing/run").get(0).getAsJsonObject();
        assertEquals("5f2a9c01d4e8b7a3", run.get("device_id").getAsString());
        assertEquals(1200.5, run.get("distance").getAsDouble(), 0);
        assertEquals(1, AppDriver.server().deviceData.uploaded(userId, "geofencing/events").size());
        // The place is read from the first upload's events[0].places[0].
        JsonObject place = AppDriver.server().deviceData.uploaded(userId, "geofencing/events").get(0).getAsJsonObject()
                .getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonArray("places").get(0).getAsJsonObject();
        assertTrue(place.get("containsPlacetype").getAsBoolean());
        assertFalse(place.get("containsExcludedPlacetype").getAsBoolean());
        // Only today's run is left, and the uploaded event is gone.
        assertEquals(1, stored(EGRun.class));
        assertEquals(0, stored(EGEvent.class));
    }

    @Test
    public void aRefusedUploadKeepsTheRunAndStoresAndPostsTheError() throws Exception {
        device();
        // The server refuses geofencing/run, which the test expects to surface as the 503 in the
        // error text.
        AppDriver.server().deviceData.down.add("geofencing/run");
        store(new Date(System.currentTimeMillis() - DAY), false);
        store(new Date(), false);

        dispatch();

        // Both runs stay stored because yesterday's upload was refused.
        assertEquals(2, stored(EGRun.class));
        assertEquals(1, stored(EGError.class));
        // The stored error is also posted to the geofencing/error path.
        JsonObject error = AppDriver.server().deviceData.uploaded(userId, "geofencing/error").get(0).getAsJsonObject();
        assertEquals("Error saving data: 503", error.get("error").getAsString());
    }
}
