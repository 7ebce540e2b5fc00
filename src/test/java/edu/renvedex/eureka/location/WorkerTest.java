/*
 * Checks the WorkManager path. With android_parameters.backgroundCheck true,
 * GeolocationUtils.startGeolocationService schedules EurekaLocationServiceWorker, and each run of
 * the worker stores one fix and adds it to the day's run. at sets the one current Places result
 * and pushes a GPS fix. runTheWorkerAgain runs the worker tagged TAG_GEOLOCATION_SERVICE and
 * waits, through chainDone, until the stored fix count has grown by one. The worker's chain ends
 * asynchronously, so the tests wait with waitUntil instead of asserting at once.
 */
package edu.renvedex.eureka.location;

import static edu.renvedex.eureka.testing.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import edu.renvedex.eureka.pojos.geolocation.EGEvent;
import edu.renvedex.eureka.pojos.geolocation.EGLocation;
import edu.renvedex.eureka.pojos.geolocation.EGRun;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.services.EurekaLocationServiceWorker;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.GeolocationUtils;

import io.realm.Realm;
import io.realm.Sort;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

/** With the settings' background check on: WorkManager's periodic worker takes the fixes instead of the service. */
public class WorkerTest extends AppTest {
    /**
     * The application context, used for the system services and for WorkManager.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static long count(Class<? extends io.realm.RealmModel> type) {
        try (Realm realm = GeolocationUtils.getRealmGeolocationInstance()) {
            // Opens and closes its own Realm, so it can be called from the test thread at any
            // time.
            return realm.where(type).findAll().size();
        }
    }

    /** Google Places puts the device at this one place, and a fresh fix comes in. */
    private void at(String name, Place.Type type) {
        Place place = Place.builder().setId(name.toLowerCase().replace(' ', '-')).setName(name)
                .setAddress("1 Main St").setTypes(Collections.singletonList(type)).build();
        // The single likelihood replaces any place set by an earlier call.
        Places.setCurrentPlaces(Collections.singletonList(PlaceLikelihood.newInstance(place, 0.9)));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(40.0);
        l.setLongitude(-75.0);
        l.setTime(System.currentTimeMillis());
        // Every fix is at the same point, so only the Places result changes between runs.
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** The day's run holds every stored fix once the worker's chain has come to its end. */
    private static boolean chainDone(long fixes) {
        try (Realm realm = GeolocationUtils.getRealmGeolocationInstance()) {
            EGRun run = realm.where(EGRun.class).findFirst();
            // Both the run's list and the total stored EGLocation count must equal fixes; a fix
            // that is stored but not yet in the run does not count as done.
            return run != null && run.getLocations().size() == fixes && realm.where(EGLocation.class).findAll().size() == fixes;
        }
    }

    /** Tracking set up with the background check on; WorkManager runs the worker at once, at the hospital. */
    private List<JsonObject> trackingByWorkerFromTheHospital() throws Exception {
        List<JsonObject> events = AppDriver.server().location.events;
        events.clear();
        Store.User u = AppDriver.signedInUser();
        // The worker path also needs the background-location permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The hospital is set before tracking starts, so the worker's first run sees it.
        at("General Hospital", Place.Type.HOSPITAL);
        JsonObject seed = AppDriver.server().store.seed("geofences").getAsJsonObject();
        seed.addProperty("length_of_stay", 0);
        // backgroundCheck true selects the worker instead of the service.
        seed.getAsJsonObject("android_parameters").addProperty("backgroundCheck", true);
        GeolocationSettings settings = new Gson().fromJson(seed, GeolocationSettings.class);
        // The flag comes from the parsed settings, so it is the true set above.
        GeolocationUtils.startGeolocationService(ctx, u.id, 1, settings, settings.getAndroidParameters().isBackgroundCheck());
        // Waits until the first run of the worker has stored its one fix in the day's run.
        waitUntil(() -> chainDone(1));
        // The server's live list is returned, so later waits see events posted after this point.
        return events;
    }

    /** The worker run as WorkManager runs it when its period is up, to the end of its chain. */
    private void runTheWorkerAgain() throws Exception {
        // Takes the first WorkInfo with the tag that tracking scheduled.
        WorkInfo info = WorkManager.getInstance(ctx).getWorkInfosByTag("TAG_GEOLOCATION_SERVICE").get().get(0);
        // One more fix than is stored now is what the next run should leave behind.
        long fixes = count(EGLocation.class) + 1;
        // The run must end in success before its chain is awaited.
        assertEquals(ListenableWorker.Result.success(), AppDriver.runScheduledWork(info, EurekaLocationServiceWorker.class).get());
        waitUntil(() -> chainDone(fixes));
    }

    private boolean alerted() {
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0) != null;
    }

    private static EGEvent latestEvent(Realm realm) {
        return realm.where(EGEvent.class).sort("timestamp", Sort.DESCENDING).findFirst();
    }

    @Test
    public void theWorkerStoresEachFixStartsTheVisitAndAlertsOnItsNextRun() throws Exception {
        List<JsonObject> events = trackingByWorkerFromTheHospital();
        assertTrue(chainDone(1));
        // The first fix at the hospital has started one visit event.
        assertEquals(1, count(EGEvent.class));
        // A job with id 3000 is expected to be pending in the JobScheduler.
        assertNotNull(((JobScheduler) ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(3000));

        at("General Hospital", Place.Type.HOSPITAL);
        // This second hospital fix is what raises the alert.
        runTheWorkerAgain();
        assertTrue(alerted());
        // The event post ends after the worker chain, hence the wait before counting.
        waitUntil(() -> !events.isEmpty());
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).get("study_id").getAsInt());
    }

    @Test
    public void aVisitWithTooFewFixesAtThePlaceEndsWithoutAlertAndTheNextMatchStartsAnother() throws Exception {
        List<JsonObject> events = trackingByWorkerFromTheHospital();
        // A cafe fix on the next run leaves too few fixes at the hospital.
        at("Corner Cafe", Place.Type.CAFE);
        runTheWorkerAgain();
        try (Realm realm = GeolocationUtils.getRealmGeolocationInstance()) {
            // The visit logic ran but raised no alert.
            assertTrue(latestEvent(realm).didRunHospitalLogic());
            assertFalse(latestEvent(realm).didTriggerAlert());
        }
        assertFalse(alerted());
        assertEquals(0, events.size());

        at("General Hospital", Place.Type.HOSPITAL);
        runTheWorkerAgain();
        // A new hospital match after the failed visit starts a second event.
        assertEquals(2, count(EGEvent.class));
    }
}
