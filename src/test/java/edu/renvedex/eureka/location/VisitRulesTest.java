/*
 * Calls EurekaLocationService's updateRun and evaluateVisit directly, on a Realm opened after the
 * service starts, with fixes written by fix. This checks the run totals and the visit logic
 * without real location updates. tracking must run first: it starts the service with
 * length_of_stay 0 and opens the Realm that fix, latestEvent and the assertions use. close
 * releases that Realm after each test, and alerts are read as notification 0.
 */
package edu.renvedex.eureka.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import edu.renvedex.eureka.pojos.geolocation.EGEvent;
import edu.renvedex.eureka.pojos.geolocation.EGLocation;
import edu.renvedex.eureka.pojos.geolocation.EGPlace;
import edu.renvedex.eureka.pojos.geolocation.EGRun;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.services.EurekaLocationService;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

/** The rules that location tracking rests on: the visit state machine and the day's run totals. */
public class VisitRulesTest extends AppTest {
    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);
    /**
     * The started service instance, kept so its methods can be called directly.
     */
    private EurekaLocationService service;
    /**
     * Opened in tracking and closed in close; every helper here reads and writes through it.
     */
    private Realm realm;

    private void tracking() throws Exception {
        Store store = AppDriver.server().store;
        AppDriver.server().location.events.clear();
        Store.User u = AppDriver.signedInUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        JsonObject seed = store.seed("geofences").getAsJsonObject();
        seed.addProperty("length_of_stay", 0);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EurekaLocationService.class)
                .setAction("SERVICE_ACTION_START")
                .putExtra("GEOLOCATION_SETTINGS_OBJ", new Gson().fromJson(seed, GeolocationSettings.class))
                .putExtra("study_id", 1);
        // get() returns the running service, so the test can call updateRun and evaluateVisit on
        // it.
        service = Robolectric.buildService(EurekaLocationService.class, start).create().startCommand(0, 1).get();
        realm = GeolocationUtils.getRealmGeolocationInstance();
    }

    @After
    public void close() {
        // realm is still null when a test fails before tracking has run.
        if (realm != null) realm.close();
    }

    /** A stored fix at the time, near one place: the hospital ("H", a matching type) or a shop. */
    private EGLocation fix(long time, double lat, boolean atHospital) {
        EGPlace place = new EGPlace();
        // The hospital place always has id "H" and the shop "S", so fixes at the same kind of
        // place share an id.
        place.setID(atHospital ? "H" : "S");
        place.setName(atHospital ? "General Hospital" : "Corner Shop");
        // Only the hospital place is marked as containing a matching type.
        place.setContainsPlaceType(atHospital);
        EGLocation l = new EGLocation();
        l.setTimestamp(new Date(time));
        l.setLatitude(lat);
        // The longitude is fixed, so every distance between fixes comes from latitude alone.
        l.setLongitude(-75.0);
        l.setPlaces(new RealmList<>(place));
        realm.beginTransaction();
        // copyToRealm returns the managed copy; that copy, not l, is what the service receives.
        EGLocation stored = realm.copyToRealm(l);
        realm.commitTransaction();
        return stored;
    }

    @Test
    public void theDaysRunAddsDistanceAndTimeMeasuredFromItsPreviousFix() throws Exception {
        tracking();
        // 10:00 today keeps all three fixes, ten minutes apart, on one day's run.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        long ten = c.getTimeInMillis();
        service.updateRun(realm, fix(ten, 40.000, false));
        service.updateRun(realm, fix(ten + 10 * MINUTE, 40.001, false));
        service.updateRun(realm, fix(ten + 20 * MINUTE, 40.002, false));

        assertEquals(1, realm.where(EGRun.class).findAll().size());
        EGRun run = realm.where(EGRun.class).findFirst();
        assertEquals(3, run.getLocations().size());
        // Each fix adds the minutes since the previous one: 10:00 to 10:10 adds 10 and 10:10 to
        // 10:20 adds 10, for 20, while the first fix adds nothing.
        assertEquals(10 + 10, run.getDuration());
        float[] ab = new float[1];
        float[] bc = new float[1];
        // Each step of 0.001 degrees of latitude is about 111 m, so the run should hold about 222
        // m, checked to within 0.01 m of the platform's own sum.
        Location.distanceBetween(40.000, -75.0, 40.001, -75.0, ab);
        Location.distanceBetween(40.001, -75.0, 40.002, -75.0, bc);
        assertEquals(ab[0] + bc[0], run.getDistance(), 0.01);
        assertNotNull(run.getTimestamp());
    }

    private EGEvent latestEvent() {
        // Returns the newest event by timestamp, or null when none exists.
        return realm.where(EGEvent.class).sort("timestamp", Sort.DESCENDING).findFirst();
    }

    private boolean alerted() {
        NotificationManager n = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The visit alert is expected as notification id 0.
        return shadowOf(n).getNotification(0) != null;
    }

    /** Since the visit began: shop fixes, then the evaluated one at the hospital. */
    private void visit(long start, int shopFixes) {
        // Shop fixes fall one minute apart after start, and the hospital fix comes one minute
        // after the last of them, at start + (shopFixes + 1) minutes.
        for (int i = 1; i <= shopFixes; i++) fix(start + i * MINUTE, 40.0, false);
        // Only the last fix is passed to evaluateVisit; the shop fixes are only stored.
        service.evaluateVisit(realm, fix(start + (shopFixes + 1) * MINUTE, 40.0, true));
    }

    @Test
    public void aVisitAlertsWhenAQuarterOfItsFixesAreAtThePlaceAndStartsAgainOnlyAfter24Hours() throws Exception {
        tracking();
        // The first hospital fix, one minute in the past, begins a visit and creates the event
        // read below.
        service.evaluateVisit(realm, fix(System.currentTimeMillis() - MINUTE, 40.0, true));
        EGEvent event = latestEvent();
        long start = event.getTimestamp().getTime();
        // Counting the fixes after the start, 1 of the 4 (3 shop, 1 hospital) is at the hospital:
        // exactly a quarter.
        visit(start, 3);
        // event is a managed object, so it shows the flags that evaluateVisit wrote.
        assertTrue(event.didTriggerAlert());
        assertTrue(alerted());

        // A hospital fix 23 hours after the visit began does not start a new event.
        service.evaluateVisit(realm, fix(start + 23 * HOUR, 40.0, true));
        assertEquals(1, realm.where(EGEvent.class).findAll().size());
        // At 24 hours a second event is created.
        service.evaluateVisit(realm, fix(start + 24 * HOUR, 40.0, true));
        assertEquals(2, realm.where(EGEvent.class).findAll().size());
    }

    @Test
    public void aVisitWithLessThanAQuarterOfItsFixesAtThePlaceEndsWithoutAlertAndTheNextOneStartsAnew() throws Exception {
        tracking();
        service.evaluateVisit(realm, fix(System.currentTimeMillis() - MINUTE, 40.0, true));
        EGEvent event = latestEvent();
        // Here only 1 of the 5 fixes after the start is at the hospital, 20%, which is less than a
        // quarter.
        visit(event.getTimestamp().getTime(), 4);
        assertTrue(event.didRunHospitalLogic());
        assertFalse(event.didTriggerAlert());
        assertFalse(alerted());

        // A hospital fix only an hour later starts a second event at once, unlike the 24-hour wait
        // after an alert.
        service.evaluateVisit(realm, fix(System.currentTimeMillis() + HOUR, 40.0, true));
        assertEquals(2, realm.where(EGEvent.class).findAll().size());
    }
}
