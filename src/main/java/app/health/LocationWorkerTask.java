/*
 * Runs the location-tracking steps as RxJava callbacks, one instance per step, chosen by the kind
 * fixed at construction. The Single subscribe either fetches one fused location fix or starts a
 * Places current-place lookup whose result LocationCallbackHandler delivers. apply writes a fix or
 * the place likelihoods into the geolocation Realm and returns the follow-up Completable. The
 * Completable subscribe either folds the newest fix into the day's run or checks it against the
 * newest visit event, and may send a visit notification. Each step that opens a Realm instance
 * through GeolocationUtils closes it before returning or rethrowing.
 */
package app.health;

import app.api.callbacks.LocationCallbacks;
import app.eureka.callbacks.TaskCallback;
import app.callbacks.CommonCallbacks;
import app.listeners.MultiCallbackHandler;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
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

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.log.RealmLog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import tracking.LocationFetcher;

/**
 * Location work selected by kind: 2 requests the current location and 0 stores it, 5 looks up
 * the current places and 3 stores them, 6 evaluates the latest visit and 4 updates the day's run.
 */
public final class LocationWorkerTask implements Function, Action, SingleOnSubscribe, CompletableOnSubscribe {
    /**
     * Chooses the branch in each method. The Single subscribe handles 2 on its own and sends every
     * other value to the Places lookup. apply handles 0 on its own and treats every other value as
     * a Places response. The Completable subscribe handles 4 on its own and treats every other
     * value as the visit check. Kinds 5, 3 and 6 therefore work only by landing in those default
     * branches.
     */
    public final int kind;
    /**
     * Shared state for every step: its context, permission, analytics, settings, Places client and
     * study id are read here, and kind 2 stores a new fused location client on it.
     */
    public final EurekaLocationServiceWorker worker;

    /**
     * Emits one result per subscription: a Location for kind 2, a FindCurrentPlaceResponse for
     * other kinds. Without the permission it emits SecurityException and calls no Play services
     * API.
     */
    @Override
    public void subscribe(SingleEmitter callback) {
        switch (this.kind) {
            case 2:
                {
                    EurekaLocationServiceWorker eurekaLocationServiceWorker = this.worker;
                    // Proceeds only when the permission check returns 0; otherwise it reports an
                    // error to the callback.
                    if (ContextCompat.checkSelfPermission(eurekaLocationServiceWorker.context, eurekaLocationServiceWorker.locationPermission) == 0) {
                        Context context = eurekaLocationServiceWorker.context;
                        Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
                        // The client is recreated on each subscription and kept on the worker,
                        // where run reads it.
                        eurekaLocationServiceWorker.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
                        CancellationTokenSource cancellationToken = new CancellationTokenSource();
                        LocationCallbacks cancelListener = LocationCallbacks.TWO;
                        CancellationToken tokenTask = cancellationToken.getToken();
                        Objects.requireNonNull(tokenTask);
                        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
                        // A cancellation request on this token reaches the onCanceled of
                        // LocationCallbacks.TWO.
                        tokenTask.onCanceledRequested(cancelListener::onCanceled);
                        FusedLocationProviderClient client = eurekaLocationServiceWorker.fusedLocationClient;
                        Objects.requireNonNull(client);
                        LocationRequest locationRequest = LocationRequest.create();
                        // Priority 100 is LocationRequest.PRIORITY_HIGH_ACCURACY. The zero
                        // intervals and the 30000 ms expiration describe a one-shot request, and
                        // only its priority is copied into the current-location request below.
                        locationRequest.setPriority(100);
                        locationRequest.setInterval(0L);
                        locationRequest.setFastestInterval(0L);
                        locationRequest.setExpirationDuration(30000L);
                        locationRequest.setWaitForAccurateLocation(true);
                        // Rejects batching: with the interval set to 0, any maxWaitTime above 0
                        // throws here, before the location is requested.
                        if (locationRequest.getMaxWaitTime() > locationRequest.getInterval()) {
                            LocationRequest batchedRequest = locationRequest;
                            long interval = batchedRequest.getInterval();
                            long maxWaitTime = batchedRequest.getMaxWaitTime();
                            throw new IllegalArgumentException(new StringBuilder(120).append("could not set max age when location batching is requested, interval=").append(interval).append("maxWaitTime=").append(maxWaitTime).toString());
                        }
                        // The current location is asked with the request's priority and 30 s
                        // duration, and a cached fix at most 10 s old is accepted. The result task
                        // is tied to the token, and the callback is notified from it on the main
                        // executor.
                        CurrentLocationRequest currentLocationRequest = new CurrentLocationRequest.Builder()
                                .setPriority(locationRequest.getPriority())
                                .setDurationMillis(30000L)
                                .setMaxUpdateAgeMillis(10000L)
                                .build();
                        Task resultTask = client.getCurrentLocation(currentLocationRequest, tokenTask);
                        // The emitter's onSuccess is wrapped as a LocationFetcher inside
                        // MultiCallbackHandler, and both listeners run on the main thread
                        // executor.
                        MultiCallbackHandler successListener = new MultiCallbackHandler((LocationFetcher) callback::onSuccess);
                        Objects.requireNonNull(resultTask);
                        resultTask.addOnSuccessListener(mainExecutor, successListener);
                        resultTask.addOnFailureListener(mainExecutor, callback::onError);
                    } else {
                        // No location call is made without permission, and the Single fails at
                        // once.
                        callback.onError(new SecurityException("Location permission not granted"));
                    }
                    return;
                }
            default:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    // Same permission rule: without a result of 0 the callback gets an error.
                    if (ContextCompat.checkSelfPermission(locationWorker.context, locationWorker.locationPermission) == 0) {
                        // Asks only for the id, name, address, coordinates and types of each
                        // likely place; the visit logic later compares places by id.
                        FindCurrentPlaceRequest request = FindCurrentPlaceRequest.newInstance(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.TYPES));
                        // The stored user id goes into one bundle, which is logged with the start
                        // event here and reused by LocationCallbackHandler for the success or
                        // error event.
                        String userId = SharedPrefs.getInstance().getString("USER_ID");
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", userId);
                        locationWorker.analytics.logEvent("enable_google_places_request_start", bundle);
                        com.segment.analytics.Analytics segment = com.segment.analytics.Analytics.with(locationWorker.context);
                        segment.track("enable_google_places_request_start", null, null);
                        // The Single stays pending until the Places task completes and
                        // LocationCallbackHandler calls onSuccess or onError on the emitter.
                        locationWorker.placesClient.findCurrentPlace(request).addOnCompleteListener(new LocationCallbackHandler(locationWorker, bundle, callback));
                    } else {
                        callback.onError(new SecurityException("Location permission not granted"));
                    }
                    return;
                }
        }
    }

    /**
     * Turns an upstream result into the next Completable. Kind 0 expects a Location, and any other
     * kind a FindCurrentPlaceResponse; an argument of the wrong type fails with
     * ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    Location location = (Location) obj;
                    Objects.requireNonNull(locationWorker);
                    Realm realmGeolocationInstance = GeolocationUtils.getRealmGeolocationInstance();
                    Completable completable;
                    try {
                        // Stores the fix as a new EGLocation. The timestamp is the moment of
                        // storing, not the fix's own time, and the activity type is always
                        // Unknown.
                        realmGeolocationInstance.beginTransaction();
                        EGLocation egLocation = realmGeolocationInstance.createObject(EGLocation.class);
                        egLocation.setLatitude(location.getLatitude());
                        egLocation.setActivityType("Unknown");
                        egLocation.setLongitude(location.getLongitude());
                        egLocation.setTimestamp(new Date());
                        egLocation.setHorizontalAccuracy(location.getAccuracy());
                        realmGeolocationInstance.commitTransaction();
                        completable = Completable.create(CommonCallbacks.noOpRunnable);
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
                    // On success the instance is closed only after the commit and after the
                    // Completable has been built.
                    realmGeolocationInstance.close();
                    return completable;
                }
            default:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    FindCurrentPlaceResponse findCurrentPlaceResponse = (FindCurrentPlaceResponse) obj;
                    Objects.requireNonNull(locationWorker);
                    Realm realmInstance = GeolocationUtils.getRealmGeolocationInstance();
                    Completable completable;
                    // A null response or an empty likelihood list breaks out of this block. The
                    // instance is then closed and an already-complete Completable is returned, so
                    // nothing is stored and the visit and run steps do not run. For example, a
                    // response with 0 likelihoods ends here.
                    noPlaces: {
                        if (findCurrentPlaceResponse != null) {
                            try {
                                if (findCurrentPlaceResponse.getPlaceLikelihoods().size() <= 0) {
                                    break noPlaces;
                                }
                                List<PlaceLikelihood> placeLikelihoods = findCurrentPlaceResponse.getPlaceLikelihoods();
                                // executeTransaction commits after TaskCallback writes the
                                // likelihoods with the worker, or cancels and rethrows if it
                                // throws.
                                realmInstance.executeTransaction(new TaskCallback(locationWorker, placeLikelihoods));
                                Completable visitCheck = Completable.create(new LocationWorkerTask(locationWorker, 6));
                                Completable runUpdate = Completable.create(new LocationWorkerTask(locationWorker, 4));
                                // The returned chain is lazy: kind 6 runs the visit check when
                                // subscribed, and kind 4 updates the day's run only after that
                                // completes. Each opens its own Realm instance, since this one is
                                // closed before return.
                                completable = visitCheck.andThen(runUpdate);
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
                    completable = Completable.complete();
                    return completable;
                }
        }
    }

    /**
     * Completes after one Realm pass over the stored fixes. Kind 4 adds the newest fix to the
     * day's run; other kinds check the newest fix against the newest visit event.
     */
    @Override
    public void subscribe(CompletableEmitter callback) {
        Sort descending = Sort.DESCENDING;
        int kind = this.kind;
        // Stays 1 while the search for the alerted event's place finds it, and drops to 0 when the
        // newest fix's places run out without a match.
        int placeMatched = 1;
        switch (kind) {
            case 4:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    Objects.requireNonNull(locationWorker);
                    Realm realm = GeolocationUtils.getRealmGeolocationInstance();
                    try {
                        RealmQuery locationQuery = realm.where(EGLocation.class);
                        locationQuery.sort("timestamp", descending);
                        // Newest fix across all stored fixes. With none stored, findFirst gives
                        // null and getTimestamp throws, which closes the instance and rethrows.
                        EGLocation location = (EGLocation) locationQuery.findFirst();
                        Date timestamp = location.getTimestamp();
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(timestamp);
                        // Calendar fields 2, 1 and 5 are MONTH, YEAR and DAY_OF_MONTH, read in the
                        // default time zone.
                        int month = calendar.get(2);
                        int year = calendar.get(1);
                        int day = calendar.get(5);
                        Calendar from = new GregorianCalendar();
                        Calendar to = new GregorianCalendar();
                        // The window spans that local day from 00:00:00.000 to 23:59:59. set leaves
                        // the end's milliseconds as they were when its calendar was created, so a
                        // calendar made at .437 ends at 23:59:59.437.
                        from.set(year, month, day, 0, 0, 0);
                        from.set(Calendar.MILLISECOND, 0);
                        to.set(year, month, day, 23, 59, 59);
                        // The earliest run stored within that day is treated as the day's run.
                        RealmQuery runQuery = realm.where(EGRun.class);
                        runQuery.greaterThanOrEqualTo("timestamp", from.getTime());
                        runQuery.lessThanOrEqualTo("timestamp", to.getTime());
                        runQuery.sort("timestamp", Sort.ASCENDING);
                        EGRun run = (EGRun) runQuery.findFirst();
                        if (run != null) {
                            // Distance grows only when the run already has a last point;
                            // distanceBetween puts meters in results[0]. Example: a run distance
                            // of 1200.0 with the new fix 350 m from the last point gives 1550.0.
                            if (run.getLocations().size() > 0) {
                                EGLocation lastLocation = run.getLocations().last();
                                float[] results = new float[4];
                                if (lastLocation != null) {
                                    Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(),
                                            location.getLatitude(), location.getLongitude(), results);
                                    double distance = run.getDistance() + results[0];
                                    realm.beginTransaction();
                                    try {
                                        run.setDistance(distance);
                                        // Duration grows by the whole minutes between the last
                                        // point and the new fix, truncated: 150000 ms adds 2, and
                                        // 59000 ms adds 0.
                                        long elapsed = location.getTimestamp().getTime() - lastLocation.getTimestamp().getTime();
                                        long duration = run.getDuration();
                                        run.setDuration(TimeUnit.MILLISECONDS.toMinutes(elapsed) + duration);
                                        realm.commitTransaction();
                                    } catch (Throwable e) {
                                        // A failure rolls back the open transaction before
                                        // rethrowing to the outer catch, which then closes the
                                        // instance.
                                        if (realm.isInTransaction()) {
                                            realm.cancelTransaction();
                                        } else {
                                            RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
                                        }
                                        throw e;
                                    }
                                }
                            }
                            // Runs for every run that was found, whether or not distance and
                            // duration changed above.
                            realm.executeTransaction(new TaskCallback(run, location));
                        } else {
                            // With no run for that day, the fix goes through
                            // MultiCallbackHandler's transaction, and the worker then schedules a
                            // dispatch.
                            realm.executeTransaction(new MultiCallbackHandler(location));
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
                    // onComplete is reached only after the instance has closed without error.
                    callback.onComplete();
                    return;
                }
            default:
                {
                    EurekaLocationServiceWorker locationWorker = this.worker;
                    Objects.requireNonNull(locationWorker);
                    // Checks the newest fix against the newest event. Every path closes the
                    // instance.
                    Realm realm = GeolocationUtils.getRealmGeolocationInstance();
                    done: {
                        try {
                            RealmQuery locationQuery = realm.where(EGLocation.class);
                            locationQuery.sort("timestamp", descending);
                            // Newest fix and newest event, both taken by descending timestamp.
                            EGLocation location = (EGLocation) locationQuery.findFirst();
                            RealmQuery eventQuery = realm.where(EGEvent.class);
                            eventQuery.sort("timestamp", descending);
                            EGEvent event = (EGEvent) eventQuery.findFirst();
                            // With no event yet, the first place of the newest fix that passes
                            // matchesPlace is inserted. If none passes, the callback completes
                            // without an insert.
                            if (event == null) {
                                Iterator<EGPlace> iterator = location.getPlaces().iterator();
                                EGPlace place;
                                do {
                                    if (!iterator.hasNext()) {
                                        callback.onComplete();
                                        break done;
                                    }
                                    place = iterator.next();
                                } while (!VisitNotifier.matchesPlace(place));
                                locationWorker.insertPlace(place, realm);
                                callback.onComplete();
                            } else if (!event.didRunHospitalLogic()) {
                                if (event.getPlaces() != null && event.getPlaces().size() > 0
                                        && event.getPlaces().get(0) != null) {
                                    String id = event.getPlaces().get(0).getID();
                                    RealmQuery visitQuery = realm.where(EGLocation.class);
                                    visitQuery.greaterThanOrEqualTo("timestamp", event.getTimestamp());
                                    visitQuery.sort("timestamp", descending);
                                    // All fixes at or after the event's time, newest first; this
                                    // includes the newest fix whenever it is not older than the
                                    // event.
                                    RealmResults visitLocations = visitQuery.findAll();
                                    Iterator iterator = visitLocations.iterator();
                                    // Example for the quarter test below: 8 fixes since the event
                                    // with 2 matches gives 0.25 and passes, while 1 match gives
                                    // 0.125 and takes the else branch. With no fixes since the
                                    // event, 0/0 is NaN, which fails the test.
                                    int matches = 0;
                                    while (iterator.hasNext()) {
                                        for (EGPlace place : ((EGLocation) iterator.next()).getPlaces()) {
                                            // Counts each place entry equal to the event's first
                                            // place id, so a fix that lists that id twice counts
                                            // twice.
                                            if (id.equals(place.getID())) {
                                                matches++;
                                            }
                                        }
                                    }
                                    // at least a quarter of the locations since the event must be at the event's place
                                    if ((double) matches / visitLocations.size() >= 0.25) {
                                        // Stay length is the whole minutes from the event to the
                                        // newest fix. Example: an event at 10:00 and a newest fix
                                        // at 11:30 give 90, which alerts when the length of stay
                                        // is 60 or less and no alert was sent yet.
                                        long elapsed = location.getTimestamp().getTime() - event.getTimestamp().getTime();
                                        long toMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsed);
                                        // getLengthOfStay is unboxed here, so a null setting
                                        // throws NullPointerException. A stay that is too short,
                                        // or one already alerted, writes nothing, and the event is
                                        // checked again on a later pass.
                                        if (toMinutes >= locationWorker.settings.getLengthOfStay().intValue() && !event.didTriggerAlert()) {
                                            // The notification is sent before the flags below are
                                            // written.
                                            VisitNotifier.notifyVisit(locationWorker.context, new LocationAlertCallback(locationWorker),
                                                    event.getPlaces().get(0).getName(), locationWorker.studyId);
                                            // The four fields are written in one transaction:
                                            // alert sent, trigger time taken from the newest fix,
                                            // logic marked as run, and the stay in minutes.
                                            realm.beginTransaction();
                                            try {
                                                event.setDidTriggerAlert(true);
                                                event.setTimestampEventTrigger(location.getTimestamp());
                                                event.setDidRunHospitalLogic(true);
                                                event.setTimeBetweenVisitAndEvent(toMinutes);
                                                realm.commitTransaction();
                                            } catch (Throwable e) {
                                                if (realm.isInTransaction()) {
                                                    realm.cancelTransaction();
                                                } else {
                                                    RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
                                                }
                                                throw e;
                                            }
                                        }
                                    } else {
                                        // Below a quarter, the event goes through
                                        // MultiCallbackHandler's transaction and no alert is sent.
                                        realm.executeTransaction(new MultiCallbackHandler(event));
                                    }
                                }
                                callback.onComplete();
                            } else {
                                // For an event that has already alerted and run, the newest fix's
                                // places are searched for the event's first place.
                                if (event.didTriggerAlert() && event.didRunHospitalLogic()) {
                                    Iterator<EGPlace> iterator = location.getPlaces().iterator();
                                    while (true) {
                                        if (iterator.hasNext()) {
                                            EGPlace place = iterator.next();
                                            // A place is skipped unless the event has a non-null
                                            // first place with the same id. If the event has no
                                            // places, every place is skipped and the fallback
                                            // runs.
                                            if (event.getPlaces() == null || event.getPlaces().size() <= 0
                                                    || event.getPlaces().get(0) == null || !place.getID()
                                                    .equals(event.getPlaces().get(0).getID())) {
                                                continue;
                                            }
                                            long elapsed = location.getTimestamp().getTime() - event.getTimestamp().getTime();
                                            // The place is stored again only when the fix is at
                                            // least 24 whole hours after the event and passes
                                            // matchesPlace. Example: 23 h 59 min truncates to 23,
                                            // so nothing is stored; placeMatched is still 1, so
                                            // the fallback is skipped and the pass completes.
                                            if (TimeUnit.MILLISECONDS.toHours(elapsed) >= 24L && VisitNotifier.matchesPlace(place)) {
                                                locationWorker.insertPlace(place, realm);
                                                callback.onComplete();
                                                break;
                                            }
                                        } else {
                                            // Reached only when the places run out without an id
                                            // match.
                                            placeMatched = 0;
                                        }
                                        fallback: {
                                            // no place of the event was found: take the first matching place instead
                                            if (placeMatched == 0) {
                                                Iterator<EGPlace> fallbackIterator = location.getPlaces().iterator();
                                                EGPlace place;
                                                do {
                                                    // When no place passes matchesPlace, control breaks
                                                    // to the shared onComplete below without an insert.
                                                    if (!fallbackIterator.hasNext()) {
                                                        break fallback;
                                                    }
                                                    place = fallbackIterator.next();
                                                } while (!VisitNotifier.matchesPlace(place));
                                                locationWorker.insertPlace(place, realm);
                                                callback.onComplete();
                                                break;
                                            }
                                        }
                                        // Completes every case that did not insert above, then
                                        // leaves the loop.
                                        callback.onComplete();
                                        break;
                                    }
                                    // Skips the rest of the try and goes straight to the close
                                    // below.
                                    break done;
                                }
                                // After the logic ran without an alert, the first place passing
                                // matchesPlace is inserted. With none, the callback completes
                                // without an insert.
                                if (!event.didTriggerAlert() && event.didRunHospitalLogic()) {
                                    Iterator<EGPlace> iterator = location.getPlaces().iterator();
                                    EGPlace place;
                                    do {
                                        if (!iterator.hasNext()) {
                                            callback.onComplete();
                                            break done;
                                        }
                                        place = iterator.next();
                                    } while (!VisitNotifier.matchesPlace(place));
                                    locationWorker.insertPlace(place, realm);
                                    callback.onComplete();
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
                    // Every break out of the labeled block lands here, so each normal path closes
                    // the instance once.
                    realm.close();
                    return;
                }
        }
    }

    /**
     * Reads the fused location client that the kind 2 subscribe stored on the worker; no other
     * work is done.
     */
    @Override
    public void run() {
        FusedLocationProviderClient client = this.worker.fusedLocationClient;
    }

    /**
     * Kind is not checked: any value other than the ones handled on their own runs the default
     * branch of whichever method is called.
     */
    public LocationWorkerTask(EurekaLocationServiceWorker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }
}
