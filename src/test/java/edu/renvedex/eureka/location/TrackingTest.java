/*
 * Drives EurekaLocationService end to end under Robolectric. startTracking sends the start intent
 * with the seeded geofence settings. placesAround sets what the Places API reports as the current
 * place. fix moves the main looper on and pushes a GPS fix through the shadow LocationManager.
 * startTracking must run before fix, because fix uses the locations field that startTracking sets.
 * Results are read from the shadow NotificationManager and from the location events that the
 * server collected.
 */
package edu.renvedex.eureka.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.services.EurekaLocationService;
import edu.renvedex.eureka.testing.AppDriver;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

/** Background tracking stores fixes and reports a stay at a matching place. */
public class TrackingTest extends AppTest {

    private LocationManager locations;

    /**
     * lengthOfStay replaces the seed's length_of_stay; both tests pass 0. The server's event list
     * is cleared first, so the later size checks count only this test's events. The fine-location
     * permission is granted before the service is started.
     */
    private void startTracking(int lengthOfStay) throws Exception {
        Store store = AppDriver.server().store;
        AppDriver.server().location.events.clear();
        Store.User u = AppDriver.signedInUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        JsonObject seed = store.seed("geofences").getAsJsonObject();
        seed.addProperty("length_of_stay", lengthOfStay);
        // Gson maps the edited seed JSON onto GeolocationSettings, so the override travels in the
        // intent extra like every other setting.
        GeolocationSettings settings = new Gson().fromJson(seed, GeolocationSettings.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EurekaLocationService.class)
                .setAction("SERVICE_ACTION_START")
                .putExtra("GEOLOCATION_SETTINGS_OBJ", settings)
                .putExtra("study_id", 1);
        // startCommand(0, 1) delivers the start intent with flags 0 and start id 1, after create()
        // has run as the system would run it.
        Robolectric.buildService(EurekaLocationService.class, start).create().startCommand(0, 1);
        // fix pushes its locations into this manager's shadow, so it must be set before the first
        // fix.
        locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void placesAround(String name, Place.Type type) {
        // The id is the lower-cased name with dashes for spaces, e.g. "General Hospital" becomes
        // "general-hospital".
        Place place = Place.builder().setId(name.toLowerCase().replace(' ', '-')).setName(name)
                .setAddress("1 Main St").setTypes(Collections.singletonList(type)).build();
        // A single likelihood of 0.9 makes this the only current place until the next call
        // replaces it.
        Places.setCurrentPlaces(Arrays.asList(PlaceLikelihood.newInstance(place, 0.9)));
    }

    /** A fix some minutes after the last one (the request's fastest interval is 5 minutes). */
    private void fix(double lat, double lng) {
        // Six minutes on the shadow clock puts each fix past the five-minute fastest interval from
        // the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(10f);
        l.setTime(System.currentTimeMillis());
        // The elapsed-realtime stamp comes from the shadow clock that idleFor just moved on, so
        // consecutive fixes are six minutes apart there too.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(l);
        // settle lets the service finish handling the fix before the test goes on.
        app.settle();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aStayAtAHospitalRaisesTheVisitAlertAndPostsTheEvent() throws Exception {
        startTracking(0);
        placesAround("General Hospital", Place.Type.HOSPITAL);
        // The two fixes are about 14 m apart (0.0001 degrees of latitude is about 11 m; of
        // longitude at 40 degrees, about 8.5 m), so both fall at the same place.
        fix(40.0, -75.0);
        fix(40.0001, -75.0001);

        // The visit alert is expected as notification id 0.
        assertNotNull(shadowOf(notifications()).getNotification(0));
        assertEquals(1, AppDriver.server().location.events.size());
        JsonObject event = AppDriver.server().location.events.get(0);
        // study_id 1 is the value put in the start intent in startTracking.
        assertEquals(1, event.get("study_id").getAsInt());
    }

    @Test
    public void placesThatDontMatchOrAreExcludedRaiseNothing() throws Exception {
        startTracking(0);
        // A cafe is not a matching place type, so these two fixes must raise nothing.
        placesAround("Corner Cafe", Place.Type.CAFE);
        fix(40.0, -75.0);
        fix(40.0001, -75.0001);
        // This place has "Hospital" in its name but the type VETERINARY_CARE, so the second stay
        // must not raise an alert either.
        placesAround("City Veterinary Hospital", Place.Type.VETERINARY_CARE);
        fix(40.0002, -75.0002);
        fix(40.0003, -75.0003);

        // Neither stay may post notification 0 or send an event to the server.
        assertNull(shadowOf(notifications()).getNotification(0));
        assertEquals(0, AppDriver.server().location.events.size());
    }
}
