package app.health;

import app.api.callbacks.LocationCallbacks;
import app.eureka.callbacks.TaskCallback;
import app.callbacks.CommonCallbacks;
import app.listeners.MultiCallbackHandler;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.k0_2;

import b7.c0_2;

import com.google.android.gms.location.LocationRequest;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;

import edu.renvedex.eureka.pojos.geolocation.EGEvent;
import edu.renvedex.eureka.pojos.geolocation.EGLocation;
import edu.renvedex.eureka.pojos.geolocation.EGPlace;
import edu.renvedex.eureka.pojos.geolocation.EGRun;
import edu.renvedex.eureka.services.EurekaLocationServiceWorker;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import f.q_2;

import i7.l_2;
import i7.n_2;
import i7.s_2;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.log.RealmLog;
import io.realm.t_2;
import io.realm.v_2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import uc.p_2;
import uc.r_2;

/**
 * Location work selected by kind: 2 requests the current location and 0 stores it, 5 looks up
 * the current places and 3 stores them, 6 evaluates the latest visit and 4 updates the day's run.
 */
public final class LocationWorkerTask implements xc.c_2, xc.a_2, r_2, uc.d_2 {
    /**
     * Each interface method switches on kind: a handles 2 and the place lookup, apply handles 0
     * and the place storing, b handles 4 and the visit check. Every other kind falls to each
     * method's default branch.
     */
    public final int kind;
    public final EurekaLocationServiceWorker worker;

    @Override
    public void a(p_2 callback) {
        switch (this.kind) {
            case 2:
                {
                    EurekaLocationServiceWorker eurekaLocationServiceWorker = this.worker;
                    // Proceeds only when the permission check returns 0; otherwise it returns
                    // without ever calling the callback.
                    if (c0.a_2.a(eurekaLocationServiceWorker.context, eurekaLocationServiceWorker.locationPermission) == 0) {
                        Context context = eurekaLocationServiceWorker.context;
                        com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.c_2.c_3> locationApi = b7.c_2.a;
                        // A new client is created on every request and stored on the worker,
                        // replacing any earlier one.
                        eurekaLocationServiceWorker.fusedLocationClient = new b7.a_2(context);
                        // The token's task gets a listener on the main executor. The same token
                        // goes to the request and to the completion source below.
                        n_2 cancellationToken = new n_2();
                        LocationCallbacks cancelListener = LocationCallbacks.TWO;
                        s_2 tokenTask = cancellationToken.a;
                        q_2 cancelWrapper = new q_2(cancelListener);
                        Objects.requireNonNull(tokenTask);
                        Executor mainExecutor = l_2.a;
                        tokenTask.g(mainExecutor, cancelWrapper);
                        b7.a_2 client = eurekaLocationServiceWorker.fusedLocationClient;
                        Objects.requireNonNull(client);
                        LocationRequest locationRequest = LocationRequest.b();
                        locationRequest.h(100);
                        locationRequest.f(0L);
                        locationRequest.e(0L);
                        locationRequest.d(30000L);
                        y6.p_2 currentLocationRequest = y6.p_2.b(null, locationRequest);
                        currentLocationRequest.m = true;
                        // A max age cannot be combined with batching, so a request whose max wait
                        // time exceeds its interval is rejected here, before the max age is set.
                        if (currentLocationRequest.e.c() > currentLocationRequest.e.f) {
                            LocationRequest batchedRequest = currentLocationRequest.e;
                            long interval = batchedRequest.f;
                            long maxWaitTime = batchedRequest.c();
                            throw new IllegalArgumentException(new StringBuilder(120).append("could not set max age when location batching is requested, interval=").append(interval).append("maxWaitTime=").append(maxWaitTime).toString());
                        }
                        currentLocationRequest.o = 10000L;
                        k0_2 requestCall = new k0_2(client, cancellationToken, currentLocationRequest);
                        i6.k_2.a_2 builder = i6.k_2.a();
                        builder.a = requestCall;
                        builder.c = new g6.d_2[]{c0_2.b};
                        builder.d = 2415;
                        // The request's result is copied into a completion source tied to the
                        // token, and the callback is notified from that source's task on the main
                        // executor.
                        i7.j_2 requestTask = client.b(0, builder.a());
                        i7.k_2 completionSource = new i7.k_2<>(cancellationToken);
                        requestTask.j(new b7.d_2(completionSource, 1));
                        s_2 resultTask = completionSource.a;
                        MultiCallbackHandler successListener = new MultiCallbackHandler(callback);
                        Objects.requireNonNull(resultTask);
                        resultTask.g(mainExecutor, successListener);
                    }
                    return;
                }
            default:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    // Same permission rule: without a result of 0 the callback is never called.
                    if (c0.a_2.a(locationWorker.context, locationWorker.locationPermission) == 0) {
                        FindCurrentPlaceRequest request = FindCurrentPlaceRequest.newInstance(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.TYPES));
                        String userId = SharedPrefs.getInstance().getString("USER_ID");
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", userId);
                        // The start event carries the user id. The same bundle goes to the
                        // handler, so its success and error events carry it too.
                        locationWorker.analytics.logEvent("enable_google_places_request_start", bundle);
                        com.segment.analytics.b_2 segment = com.segment.analytics.b_2.i(locationWorker.context);
                        segment.g("enable_google_places_request_start", null, null);
                        locationWorker.placesClient.findCurrentPlace(request).b(new LocationCallbackHandler(locationWorker, bundle, callback));
                    }
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    Location location = (Location) obj;
                    Objects.requireNonNull(locationWorker);
                    // Stores one EGLocation per fix in its own transaction. The timestamp is the
                    // storing time, not the fix's own time, and the activity type is always
                    // "Unknown".
                    v_2 realmGeolocationInstance = GeolocationUtils.getRealmGeolocationInstance();
                    cd.b_2 completable;
                    try {
                        realmGeolocationInstance.beginTransaction();
                        EGLocation egLocation = realmGeolocationInstance.J(EGLocation.class);
                        egLocation.setLatitude(location.getLatitude());
                        egLocation.setActivityType("Unknown");
                        egLocation.setLongitude(location.getLongitude());
                        egLocation.setTimestamp(new Date());
                        egLocation.setHorizontalAccuracy(location.getAccuracy());
                        realmGeolocationInstance.q();
                        completable = new cd.b_2(CommonCallbacks.noOpRunnable);
                    } catch (Throwable e) {
                        if (realmGeolocationInstance != null) {
                            try {
                                realmGeolocationInstance.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                        }
                        throw e;
                    }
                    // Closed only after the commit succeeds.
                    realmGeolocationInstance.close();
                    return completable;
                }
            default:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    FindCurrentPlaceResponse findCurrentPlaceResponse = (FindCurrentPlaceResponse) obj;
                    Objects.requireNonNull(locationWorker);
                    // A null or empty response closes the instance and returns the shared
                    // completable without writing anything.
                    v_2 realmInstance = GeolocationUtils.getRealmGeolocationInstance();
                    uc.a_2 completable;
                    noPlaces: {
                        if (findCurrentPlaceResponse != null) {
                            try {
                                if (findCurrentPlaceResponse.getPlaceLikelihoods().size() <= 0) {
                                    break noPlaces;
                                }
                                List<PlaceLikelihood> placeLikelihoods = findCurrentPlaceResponse.getPlaceLikelihoods();
                                // Place likelihoods are written before the follow-up work is
                                // built. The visit check (kind 6) and the run update (kind 4) each
                                // open their own instance, since this one is closed on return.
                                realmInstance.S(new TaskCallback(locationWorker, placeLikelihoods));
                                cd.b_2 visitCheck = new cd.b_2(new LocationWorkerTask(locationWorker, 6));
                                cd.b_2 runUpdate = new cd.b_2(new LocationWorkerTask(locationWorker, 4));
                                completable = new cd.a_2(visitCheck, runUpdate);
                            } catch (Throwable e) {
                                if (realmInstance != null) {
                                    try {
                                        realmInstance.close();
                                    } catch (Throwable closeError) {
                                        e.addSuppressed(closeError);
                                    }
                                }
                                throw e;
                            }
                            realmInstance.close();
                            return completable;
                        }
                    }
                    if (realmInstance != null) {
                        realmInstance.close();
                    }
                    completable = cd.d_2.a;
                    return completable;
                }
        }
    }

    @Override
    public void b(uc.b_2 callback) {
        io.realm.k0_2 descending = io.realm.k0_2.DESCENDING;
        int kind = this.kind;
        int placeMatched = 1;
        switch (kind) {
            case 4:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    Objects.requireNonNull(locationWorker);
                    // Updates the run for the day of the newest stored location. With no stored
                    // location the timestamp read throws, and the error propagates after closing.
                    v_2 realm = GeolocationUtils.getRealmGeolocationInstance();
                    try {
                        realm.l();
                        RealmQuery locationQuery = new RealmQuery<>(realm, EGLocation.class);
                        locationQuery.g("timestamp", descending);
                        EGLocation location = (EGLocation) locationQuery.d();
                        Date timestamp = location.getTimestamp();
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(timestamp);
                        // Calendar fields 2, 1 and 5 are month, year and day of month.
                        int month = calendar.get(2);
                        int year = calendar.get(1);
                        int day = calendar.get(5);
                        Calendar from = new GregorianCalendar();
                        Calendar to = new GregorianCalendar();
                        // The window spans that local day from 00:00:00 to 23:59:59. set leaves
                        // milliseconds as they were when the calendars were created, so calendars
                        // made at .437 give 00:00:00.437 to 23:59:59.437.
                        from.set(year, month, day, 0, 0, 0);
                        to.set(year, month, day, 23, 59, 59);
                        realm.l();
                        RealmQuery runQuery = new RealmQuery<>(realm, EGRun.class);
                        runQuery.e("timestamp", from.getTime());
                        runQuery.f("timestamp", to.getTime());
                        runQuery.g("timestamp", io.realm.k0_2.ASCENDING);
                        // The earliest run inside the window is the one extended.
                        EGRun run = (EGRun) runQuery.d();
                        if (run != null) {
                            if (run.getLocations().size() > 0) {
                                EGLocation lastLocation = (EGLocation) run.getLocations().j();
                                float[] results = new float[4];
                                if (lastLocation != null) {
                                    // Distance in meters from the run's last location to the
                                    // newest fix is added to the run's distance.
                                    Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(),
                                            location.getLatitude(), location.getLongitude(), results);
                                    double distance = run.getDistance() + results[0];
                                    realm.beginTransaction();
                                    try {
                                        run.setDistance(distance);
                                        long elapsed = location.getTimestamp().getTime() - lastLocation.getTimestamp().getTime();
                                        long duration = run.getDuration();
                                        // Elapsed time is truncated to whole minutes before
                                        // adding: 150 s adds 2 minutes, and 59 s adds nothing.
                                        run.setDuration(TimeUnit.MILLISECONDS.toMinutes(elapsed) + duration);
                                        realm.q();
                                    } catch (Throwable e) {
                                        // Rolls back only if a transaction is still open;
                                        // otherwise it logs. Either way the error is rethrown.
                                        if (realm.E()) {
                                            realm.g();
                                        } else {
                                            RealmLog.c("Could not cancel transaction, not currently in a transaction.");
                                        }
                                        throw e;
                                    }
                                }
                            }
                            // Runs whether or not distance was added, including for a run with no
                            // locations.
                            realm.S(new TaskCallback(run, location));
                        } else {
                            // With no run for that day, a transaction is run with the location and
                            // a dispatch is scheduled.
                            realm.S(new MultiCallbackHandler(location));
                            locationWorker.scheduleDispatch();
                        }
                    } catch (Throwable e) {
                        if (realm != null) {
                            try {
                                realm.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                        }
                        throw e;
                    }
                    realm.close();
                    ((cd.b_2.a_2) callback).a();
                    return;
                }
            default:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    Objects.requireNonNull(locationWorker);
                    // Checks the newest fix against the newest event. Every path closes the
                    // instance, but some finish without calling the callback.
                    v_2 realm = GeolocationUtils.getRealmGeolocationInstance();
                    done: {
                        try {
                            realm.l();
                            RealmQuery locationQuery = new RealmQuery<>(realm, EGLocation.class);
                            locationQuery.g("timestamp", descending);
                            EGLocation location = (EGLocation) locationQuery.d();
                            realm.l();
                            RealmQuery eventQuery = new RealmQuery<>(realm, EGEvent.class);
                            eventQuery.g("timestamp", descending);
                            EGEvent event = (EGEvent) eventQuery.d();
                            // With no event yet, the first place of the newest fix that passes
                            // matchesPlace is inserted. If none passes, the callback is not
                            // called.
                            if (event == null) {
                                Iterator<EGPlace> iterator = location.getPlaces().iterator();
                                EGPlace place;
                                do {
                                    if (!iterator.hasNext()) {
                                        break done;
                                    }
                                    place = iterator.next();
                                } while (!VisitNotifier.matchesPlace(place));
                                locationWorker.insertPlace(place, realm);
                                ((cd.b_2.a_2) callback).a();
                            } else if (!event.didRunHospitalLogic()) {
                                // Only the event's first place is checked. Without one, the
                                // callback completes and the event's flags stay unchanged.
                                if (event.getPlaces() != null && event.getPlaces().size() > 0
                                        && event.getPlaces().get(0) != null) {
                                    String id = ((EGPlace) event.getPlaces().get(0)).getID();
                                    realm.l();
                                    RealmQuery visitQuery = new RealmQuery<>(realm, EGLocation.class);
                                    visitQuery.e("timestamp", event.getTimestamp());
                                    visitQuery.g("timestamp", descending);
                                    // Counts place entries, not locations, among the locations
                                    // selected from the event's timestamp; a location listing the
                                    // place twice counts twice.
                                    t_2 visitLocations = visitQuery.c();
                                    OsResults.a_2 iterator = visitLocations.new a_2();
                                    int matches = 0;
                                    while (iterator.hasNext()) {
                                        for (EGPlace place : ((EGLocation) iterator.next()).getPlaces()) {
                                            if (id.equals(place.getID())) {
                                                matches++;
                                            }
                                        }
                                    }
                                    // at least a quarter of the locations since the event must be at the event's place
                                    if ((double) matches / visitLocations.size() >= 0.25) {
                                        long elapsed = location.getTimestamp().getTime() - event.getTimestamp().getTime();
                                        long toMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsed);
                                        // Alerts once: the minutes since the event must reach
                                        // lengthOfStay, and the event must not have alerted yet.
                                        // Otherwise nothing is written and the check repeats on a
                                        // later fix.
                                        if (toMinutes >= locationWorker.settings.getLengthOfStay().intValue() && !event.didTriggerAlert()) {
                                            VisitNotifier.notifyVisit(locationWorker.context, new LocationAlertCallback(locationWorker),
                                                    ((EGPlace) event.getPlaces().get(0)).getName(), locationWorker.studyId);
                                            // The notification is sent before these flags are
                                            // committed. The trigger time is the newest fix's
                                            // timestamp.
                                            realm.beginTransaction();
                                            try {
                                                event.setDidTriggerAlert(true);
                                                event.setTimestampEventTrigger(location.getTimestamp());
                                                event.setDidRunHospitalLogic(true);
                                                event.setTimeBetweenVisitAndEvent(toMinutes);
                                                realm.q();
                                            } catch (Throwable e) {
                                                if (realm.E()) {
                                                    realm.g();
                                                } else {
                                                    RealmLog.c("Could not cancel transaction, not currently in a transaction.");
                                                }
                                                throw e;
                                            }
                                        }
                                    } else {
                                        // Below a quarter, a transaction is run with the event
                                        // instead.
                                        realm.S(new MultiCallbackHandler(event));
                                    }
                                }
                                ((cd.b_2.a_2) callback).a();
                            } else {
                                // After an alert, a place is inserted again only when the newest
                                // fix is still at the event's place at least 24 hours after the
                                // event and that place passes matchesPlace. Under 24 hours nothing
                                // is inserted.
                                if (event.didTriggerAlert() && event.didRunHospitalLogic()) {
                                    Iterator<EGPlace> iterator = location.getPlaces().iterator();
                                    while (true) {
                                        if (iterator.hasNext()) {
                                            EGPlace place = iterator.next();
                                            if (event.getPlaces() == null || event.getPlaces().size() <= 0
                                                    || event.getPlaces().get(0) == null || !place.getID()
                                                    .equals(((EGPlace) event.getPlaces().get(0)).getID())) {
                                                continue;
                                            }
                                            long elapsed = location.getTimestamp().getTime() - event.getTimestamp().getTime();
                                            if (TimeUnit.MILLISECONDS.toHours(elapsed) >= 24L && VisitNotifier.matchesPlace(place)) {
                                                locationWorker.insertPlace(place, realm);
                                                ((cd.b_2.a_2) callback).a();
                                                break;
                                            }
                                        } else {
                                            // Reached only when no place of the newest fix has the
                                            // event's place id.
                                            placeMatched = 0;
                                        }
                                        fallback: {
                                            // no place of the event was found: take the first matching place instead
                                            if (placeMatched == 0) {
                                                Iterator<EGPlace> fallbackIterator = location.getPlaces().iterator();
                                                EGPlace place;
                                                do {
                                                    if (!fallbackIterator.hasNext()) {
                                                        break fallback;
                                                    }
                                                    place = fallbackIterator.next();
                                                } while (!VisitNotifier.matchesPlace(place));
                                                locationWorker.insertPlace(place, realm);
                                                ((cd.b_2.a_2) callback).a();
                                                break;
                                            }
                                        }
                                        ((cd.b_2.a_2) callback).a();
                                        break;
                                    }
                                    break done;
                                }
                                // After the logic ran without an alert, the first place passing
                                // matchesPlace is inserted. With none, the callback is not called.
                                if (!event.didTriggerAlert() && event.didRunHospitalLogic()) {
                                    Iterator<EGPlace> iterator = location.getPlaces().iterator();
                                    EGPlace place;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break done;
                                        }
                                        place = iterator.next();
                                    } while (!VisitNotifier.matchesPlace(place));
                                    locationWorker.insertPlace(place, realm);
                                    ((cd.b_2.a_2) callback).a();
                                }
                            }
                        } catch (Throwable e) {
                            if (realm != null) {
                                try {
                                    realm.close();
                                } catch (Throwable closeError) {
                                    e.addSuppressed(closeError);
                                }
                            }
                            throw e;
                        }
                    }
                    realm.close();
                    return;
                }
        }
    }

    @Override
    public void run() {
        b7.a_2 client = this.worker.fusedLocationClient;
    }

    public LocationWorkerTask(EurekaLocationServiceWorker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }
}
