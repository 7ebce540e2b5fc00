/*
 * Runs as a foreground service that requests periodic fused location updates once it is started
 * with the start action and a settings object, and stores each fix in a Realm database. Each fix
 * then either starts a Places current-place lookup, when Google Places is enabled in the settings,
 * or is added to the current day's run, which adds up distance and minutes between fixes. Visit
 * evaluation reads the newest EGEvent and moves it through two flags: a fresh event is checked for
 * place overlap and length of stay, then it is either alerted or closed, and a later matching fix
 * can record a new event. The study id, settings and thresholds are fields filled by
 * onStartCommand and read by the later callbacks, so location updates begin only after that start
 * command.
 */
package edu.renvedex.eureka.services;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.geofence.contracts.GeofenceView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.segment.analytics.Analytics;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.pojos.geolocation.EGEvent;
import edu.renvedex.eureka.pojos.geolocation.EGLocation;
import edu.renvedex.eureka.pojos.geolocation.EGPlace;
import edu.renvedex.eureka.pojos.geolocation.EGPlaceType;
import edu.renvedex.eureka.pojos.geolocation.EGRun;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.pojos.survey.GeofencingEventRequest;
import edu.renvedex.eureka.utils.Constants;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.geofence.GeofenceEventSender;

import app.network.ApiEnvironment;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.eureka.callbacks.TaskCallback;

/*
* This is a foreground service which collects location updates for the study and evaluates visits to
* the configured places.
* */
public class EurekaLocationService extends Service implements OnSuccessListener, GeofenceView {

    public static final int DEFAULT_ID = 0;
    public FusedLocationProviderClient fusedLocationClient;
    public PlacesClient placesClient;

    /**
     * Study id taken from the start intent, 0 when the extra is absent; it is sent with the visit
     * alert event.
     */
    public int studyId;
    /**
     * Null until a start intent carries a settings parcelable; handleLocationResult reads it on
     * every fix.
     */
    public GeolocationSettings settings;
    /**
     * Filled in onStartCommand with each Places type whose label contains one of the configured
     * keywords.
     */
    public Hashtable<Place.Type, String> includedTypes;
    public Hashtable<Place.Type, String> excludedTypes;
    public FirebaseAnalytics analytics;

    /**
     * Taken from the settings, or 0.05 when the settings give none.
     */
    public float probability;
    /**
     * Minutes an event must last before the visit alert fires; 2 when the settings give none.
     */
    public int lengthOfStay;

    /**
     * Returning null means clients cannot bind; the service is only ever started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public void onCreate() {
        super.onCreate();

        analytics = FirebaseAnalytics.getInstance(this);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The Places SDK is set up once per process, so a service that is created again skips
        // initialize and only builds a new client.
        if (!Places.isInitialized()) {
            Places.initialize(this.getApplicationContext(), this.getString(R.string.google_api_key));
        }
        placesClient = Places.createClient(this);
    }

    /**
     * Kept as a final field so onDestroy removes the same instance that was registered. Only the
     * last location of each batch is handled, and any earlier fixes in the batch are dropped.
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }

            locationResult.getLastLocation().getAccuracy();
            locationResult.getLastLocation().getLatitude();
            locationResult.getLastLocation().getLongitude();

            handleLocationResult(locationResult.getLastLocation());
        }
    };

    @Override public void onSuccess() {

    }

    @Override public void showError(String error) {

    }

    /**
     * Stores the fix as a new EGLocation in its own transaction, committing it before either next
     * step so that the place lookup or run update works with a stored object. The Realm instance
     * is closed in the finally block, so updateRun must finish all its work on it before this
     * method returns.
     */
    private void handleLocationResult(Location lastLocation) {

        EGLocation egLocation;
        Realm realm = GeolocationUtils.getRealmGeolocationInstance();
        try {
            realm.beginTransaction();
            egLocation = realm.createObject(EGLocation.class);
            egLocation.setLatitude(lastLocation.getLatitude());
            // Activity type is not detected here, so every stored fix gets the same label.
            egLocation.setActivityType("Unknown");
            egLocation.setLongitude(lastLocation.getLongitude());
            // The timestamp is the device time when the fix is handled, not the fix time carried
            // by the Location; run durations and event ages are measured from it.
            egLocation.setTimestamp(new Date());
            egLocation.setHorizontalAccuracy(lastLocation.getAccuracy());
            lastLocation.getLatitude();
            lastLocation.getLongitude();
            lastLocation.getAccuracy();
            realm.commitTransaction();

            // getEnableGooglePlaces is a nullable Boolean, so null counts as disabled and is
            // checked before unboxing.
            if (settings.getEnableGooglePlaces() != null && settings.getEnableGooglePlaces()) {
                requestCurrentPlace();
            } else {
                updateRun(realm, egLocation);
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Only an intent with the action SERVICE_ACTION_START and a settings parcelable starts
     * tracking. Any other intent, or a null one, changes nothing, and a start intent without
     * settings leaves the foreground state.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            String title = intent.getStringExtra("SERVICE_LOCATION_TITLE");
            String desc = intent.getStringExtra("SERVICE_LOCATION_DESC");
            String action = intent.getAction();

            if (action != null) {
                if (action.equals("SERVICE_ACTION_START")) {
                    studyId = intent.getIntExtra("study_id", 0);
                    settings = intent.getParcelableExtra("GEOLOCATION_SETTINGS_OBJ");
                    if (settings != null) {
                        lengthOfStay = settings.getLengthOfStay() != null ? settings.getLengthOfStay() : 2;
                        probability = settings.getProbability() != null ? settings.getProbability() : 0.05f;

                        // Matching is by substring: each configured type is lowercased, and every
                        // GOOGLE_PLACES label that contains it is added. For example, a keyword
                        // "store" would add every type whose label contains "store", so one
                        // keyword can add several types.
                        includedTypes = new Hashtable<>();
                        if (settings.getKeywords() != null && settings.getKeywords().getPlaceType() != null) {
                            for (String type : settings.getKeywords().getPlaceType()) {
                                for (Map.Entry<Place.Type, String> entry : Constants.GOOGLE_PLACES.entrySet()) {
                                    if (entry.getValue().contains(type.toLowerCase())) {
                                        includedTypes.put(entry.getKey(), entry.getValue());
                                    }
                                }
                            }
                        }

                        // Built the same way from the exclude keywords; one type can end up in
                        // both tables.
                        excludedTypes = new Hashtable<>();
                        if (settings.getExcludeKeywords() != null && settings.getExcludeKeywords().getPlaceType() != null) {
                            for (String type : settings.getExcludeKeywords().getPlaceType()) {
                                for (Map.Entry<Place.Type, String> entry : Constants.GOOGLE_PLACES.entrySet()) {
                                    if (entry.getValue().contains(type.toLowerCase())) {
                                        excludedTypes.put(entry.getKey(), entry.getValue());
                                    }
                                }
                            }
                        }

                        Intent notificationIntent = new Intent(this, HomeActivity.class);
                        // Tapping the ongoing notification opens HomeActivity.
                        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                                getString(R.string.NOTIFICATION_CHANNEL_ID));
                        builder.setContentTitle(title);
                        builder.setContentText(desc);
                        builder.setSmallIcon(R.mipmap.ic_launcher);
                        builder.setContentIntent(pendingIntent);
                        Notification notification = builder.build();

                        // Notification id 1 differs from the id 0 used for visit alerts, so an
                        // alert never replaces the ongoing notification.
                        startForeground(1, notification);

                        // Without fine location permission the service stays in the foreground but
                        // requests no updates.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            // The one-off last known location is delivered to onSuccess(Object).
                            fusedLocationClient.getLastLocation().addOnSuccessListener(this);

                            LocationRequest request = LocationRequest.create();
                            if (settings != null) {
                                // The interval setting is in minutes and is turned into
                                // milliseconds, so 15 becomes 900000 ms.
                                request.setInterval(settings.getIntervalBetweenUpdates() * 60 * 1000);

                                if (settings.getAndroidParameters() != null &&
                                        settings.getAndroidParameters().getFastestInterval() != null &&
                                        settings.getAndroidParameters().getFastestInterval() > 0) {
                                    // The fastest interval caps how often updates arrive when
                                    // other apps also request location; with no positive setting
                                    // it is 5 minutes, or 300000 ms.
                                    request.setFastestInterval(settings.getAndroidParameters().getFastestInterval() * 60 * 1000);
                                } else {
                                    request.setFastestInterval(1000 * 60 * 5);
                                }

                                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                            }

                            // With a null looper the callback runs on the calling thread's looper,
                            // which here is the main thread that runs onStartCommand.
                            fusedLocationClient.requestLocationUpdates(request,
                                    locationCallback, null);
                        }

                    } else {
                        // stopForeground(true) removes the notification, but the service is not
                        // stopped.
                        stopForeground(true);
                    }
                }
            }
        }

        // START_STICKY has the system recreate the service after it is killed and call this method
        // with a null intent, which does nothing here, so tracking resumes only after a new start
        // intent.
        return Service.START_STICKY;
    }

    @Override public void onSuccess(Object o) {
        // Got last known location. In some situations this can be null.
        if (o != null) {
            Location location = (Location) o;
            location.getAccuracy();
            location.getLatitude();
            location.getLongitude();
        }
    }

    /**
     * Removing the callback stops the location updates that onStartCommand requested.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Acts on the newest EGEvent by its two flags: no event, fresh (logic not run), alerted, or
     * closed without an alert. The caller must not hold an open transaction, because this method
     * and recordEvent open their own. The places must already be attached to egLocation, since
     * each branch reads them.
     */
    public final void evaluateVisit(Realm realm, EGLocation egLocation) {
        EGPlace place;
        EGEvent event;
        event = realm.where(EGEvent.class)
                .sort("timestamp", Sort.DESCENDING)
                .findFirst();

        // With no event stored, the first place of the fix that matches the keywords starts one.
        if (event == null) { //New Event
            for (int i = 0; i < egLocation.getPlaces().size(); ++i) {
                place = egLocation.getPlaces().get(i);
                if (matchesKeywords(place)) {
                    //evaluate outside of event, a new event has started, run function to record visit in local db
                    recordEvent(realm, place);
                    break;
                }
            }
        } else if (!event.didRunHospitalLogic()){ //Check an event was created but live for at least the length of stay
            if (event.getPlaces() != null && event.getPlaces().size() > 0 && event.getPlaces().get(0) != null) {
                // The event's first place is the place being tracked.
                String curEventPlaceID = event.getPlaces().get(0).getID();
                // Every location stored since the event started, the current one included.
                RealmResults<EGLocation> realmResults = realm.where(EGLocation.class)
                        .greaterThanOrEqualTo("timestamp", event.getTimestamp())
                        .sort("timestamp", Sort.DESCENDING)
                        .findAll();

                // Counts place entries and not locations, so a location that lists the tracked
                // place twice counts twice.
                long totalSameEvents = 0;
                for (EGLocation realmResult : realmResults) {
                    for (EGPlace currPlace : realmResult.getPlaces()) {
                        //if same event then increment the total amount of same events online
                        if (curEventPlaceID.equals(currPlace.getID())) {
                            totalSameEvents++;
                        }
                    }
                }

                //if size of current event has an overlap over 25% then evaluate
                if (totalSameEvents/(double) realmResults.size() >= 0.25) {
                    // Reached, for example, when 3 of 10 locations since the start list the place
                    // (0.3). If no location was found, 0/0 gives NaN, the comparison is false, and
                    // the event is closed in the else branch.
                    Date startTime = event.getTimestamp();
                    long measurementTime = egLocation.getTimestamp().getTime() - startTime.getTime();
                    long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(measurementTime);
                    // For example, an event that started at 10:00 and a fix at 10:03 with
                    // lengthOfStay 2 gives 3 ≥ 2, so the alert fires. Below the threshold nothing
                    // changes, and the next fix checks again.
                    if (diffInMinutes >= lengthOfStay && !event.didTriggerAlert()) {
                        String placeName = event.getPlaces().get(0).getName();
                        Intent notificationIntent = new Intent(this, HomeActivity.class);
                        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        NotificationCompat.Builder mBuilder =
                                new NotificationCompat.Builder(this, getString(R.string.NOTIFICATION_CHANNEL_ID))
                                        .setContentTitle(getString(R.string.geolocation_notification_visit_title))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(
                                                R.string.geolocation_notification_visit_desc, placeName)))
                                        .setSmallIcon(R.mipmap.ic_launcher)
                                        .setContentIntent(pendingIntent)
                                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                        .setSound(defaultSoundUri)
                                        .setAutoCancel(true);

                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

                        Notification notification = mBuilder.build();
                        // Using id 0 means a later visit alert replaces one that has not been
                        // dismissed yet.
                        notificationManager.notify(0, notification);

                        //create map to send as content body
                        HashMap<String, String> body = new HashMap<>();
                        body.put("permalink", "hospitalization-event");

                        GeofenceEventSender sender = new GeofenceEventSender(this, new ApiEnvironment(8));
                        GeofencingEventRequest request = new GeofencingEventRequest("default",
                                body);

                        // The event is sent with the study id from the start intent.
                        sender.sendGeofenceEvent(this.studyId, request);

                        // The flags are set after the alert is sent, so the next fix takes the
                        // alerted branch and the alert does not repeat.
                        realm.beginTransaction();
                        event.setDidTriggerAlert(true);
                        event.setTimestampEventTrigger(egLocation.getTimestamp());
                        event.setDidRunHospitalLogic(true);
                        event.setTimeBetweenVisitAndEvent(diffInMinutes);
                        realm.commitTransaction();
                    }
                } else {
                    //event at this point is no longer being allowed to run hospital logic,
                    //less than 25% of the locations were at the same place
                    realm.beginTransaction();
                    // Closes the event without an alert; the next fix takes the last branch.
                    event.setDidTriggerAlert(false);
                    event.setDidRunHospitalLogic(true);
                    realm.commitTransaction();
                }
            }
        } else if (event.didTriggerAlert() && event.didRunHospitalLogic()) {
            //run 24 hrs logic
            boolean called = false;
            // The loop stops at the first place equal to the event's place. A new event is
            // recorded only when 24 hours have passed since the event started and the place still
            // matches the keywords.
            for (int i = 0; i < egLocation.getPlaces().size(); i++) {
                place = egLocation.getPlaces().get(i);
                if (event.getPlaces() != null && event.getPlaces().size() > 0 && event.getPlaces().get(0) != null &&
                        place.getID().equals(event.getPlaces().get(0).getID())) {
                    //same place evaluate do an update
                    called = true;
                    Date startTime = event.getTimestamp();
                    long measurementTime = egLocation.getTimestamp().getTime() - startTime.getTime();
                    if (TimeUnit.MILLISECONDS.toHours(measurementTime) >= 24 && matchesKeywords(place)) {
                        //evaluate outside of event, a new event has started, run function to record visit in local db
                        recordEvent(realm, place);
                        break;
                    } else {
                        break;
                    }
                }
            }

            if (!called) {
                // When the fix no longer lists the event's place, every matching place records its
                // own event, because this loop has no break. Each one is a new newest event.
                for (int i = 0; i < egLocation.getPlaces().size(); i++) {
                    place = egLocation.getPlaces().get(i);
                    if (matchesKeywords(place)) {
                        //evaluate outside of event, a new event has started, run function to record visit in local db
                        recordEvent(realm, place);
                    }
                }
            }
        } else if (!event.didTriggerAlert() && event.didRunHospitalLogic()) {
            //if they don't trigger hospital logic but they enter hospital setting again. Create a new event
            for (int i = 0; i < egLocation.getPlaces().size(); ++i) {
                // After an event closed without an alert, the first matching place starts a new
                // event, even if it is the same place.
                place = egLocation.getPlaces().get(i);
                if (matchesKeywords(place)) {
                    //evaluate outside of event, a new event has started, run function to record visit in local db
                    recordEvent(realm, place);
                    break;
                }
            }
        }
    }

    /**
     * Keeps the input order. A type whose label is already stored reuses that EGPlaceType.
     * Otherwise a new unmanaged one owned by egPlace is created, and a type missing from
     * GOOGLE_PLACES gets a null label.
     */
    public final RealmList<EGPlaceType> placeTypesFor(List<Place.Type> types, EGPlace egPlace) {
        RealmList<EGPlaceType> placeTypeList = new RealmList<>();
        try (Realm realm = GeolocationUtils.getRealmGeolocationInstance()) {
            for (Place.Type t : types) {
                String typeString = Constants.GOOGLE_PLACES.get(t);
                if (typeString != null) {
                    RealmQuery<EGPlaceType> query = realm.where(EGPlaceType.class);
                    query.equalTo("type", typeString);
                    EGPlaceType placeType = query.findFirst();
                    if (placeType != null) {
                        placeTypeList.add(placeType);
                        continue;
                    }
                }

                EGPlaceType placeType = new EGPlaceType();
                placeType.setOwner(egPlace);
                placeType.setType(typeString);
                placeTypeList.add(placeType);
            }
        }

        return placeTypeList;
    }

    /**
     * Does nothing without fine location permission. Otherwise it logs a start event to both
     * analytics services and starts an asynchronous findCurrentPlace request. TaskCallback
     * receives the result along with the same params bundle.
     */
    public final void requestCurrentPlace() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Use fields to define the data types to return.
            List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                    Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.TYPES);

            FindCurrentPlaceRequest request =
                    FindCurrentPlaceRequest.newInstance(placeFields);

            // The stored user id goes into the analytics bundle that is also handed to
            // TaskCallback.
            String userId = SharedPrefs.getInstance().getString("USER_ID");
            Bundle params = new Bundle();
            params.putString("userId", userId);
            analytics.logEvent("enable_google_places_request_start", params);
            Analytics.with(this).track("enable_google_places_request_start", null);
            Task<FindCurrentPlaceResponse> placeResponse = placesClient.findCurrentPlace(request);
            placeResponse.addOnCompleteListener(new TaskCallback(this, params));
        }
    }

    /**
     * Runs its own transaction, so the caller must not be inside one. Both flags start false, so
     * the next evaluateVisit takes the length-of-stay branch. The timestamp is the current time,
     * not the location's.
     */
    public final void recordEvent(Realm realm, EGPlace egPlace) {
        realm.beginTransaction();
        EGEvent realmEvent = realm.createObject(EGEvent.class);
        realmEvent.setPlaces(new RealmList<>(egPlace));
        realmEvent.setTimestamp(new Date());
        realmEvent.setDidTriggerAlert(false);
        realmEvent.setDidRunHospitalLogic(false);
        realmEvent.setTimeBetweenVisitAndEvent(0);
        realm.commitTransaction();
    }

    /**
     * Finds the earliest run whose timestamp falls on the same calendar day as the location,
     * appends the location, and adds the distance in meters and the whole minutes since the run's
     * previous location. With no run that day, it creates one and schedules the dispatch job.
     */
    public final void updateRun(Realm realm, EGLocation currLocation) {
        // inserting a location

        Date date = currLocation.getTimestamp();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        int month = gc.get(Calendar.MONTH);
        int year = gc.get(Calendar.YEAR);
        int day = gc.get(Calendar.DAY_OF_MONTH);
        Calendar gcMin = new GregorianCalendar();
        Calendar gcMax = new GregorianCalendar();

        // The day bounds use the default time zone: midnight through 23:59:59.
        gcMin.set(year, month, day, 0, 0, 0);
        gcMin.set(Calendar.MILLISECOND, 0);
        gcMax.set(year, month, day, 23, 59, 59);

        EGRun run = realm.where(EGRun.class)
                .greaterThanOrEqualTo("timestamp", gcMin.getTime())
                .lessThanOrEqualTo("timestamp", gcMax.getTime())
                .sort("timestamp", Sort.ASCENDING)
                .findFirst();

        if (run != null) {
            if (run.getLocations().size() > 0)  {
                //update values for duration and distance and then save the object
                EGLocation loc = run.getLocations().last();
                // distanceBetween writes the distance in meters at index 0 and bearings after it.
                float[] results = new float[4];

                if (loc != null) {
                    // Distance and duration are measured from the run's previous location and
                    // added to the totals. Example: first fix at 10:00, updates at 10:10 and
                    // 10:20 add 10 and 10, giving 20 minutes.
                    Location.distanceBetween(loc.getLatitude(), loc.getLongitude(),
                            currLocation.getLatitude(), currLocation.getLongitude(), results);

                    double newRunDist = run.getDistance() + results[0];
                    realm.beginTransaction();
                    run.setDistance(newRunDist);

                    // calculate timestamp difference to get duration in min
                    long measurementTime = currLocation.getTimestamp().getTime() - loc.getTimestamp().getTime();
                    // toMinutes truncates, so a gap of 9 min 59 s adds 9.
                    long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(measurementTime);

                    // update run with new values
                    run.setDuration(diffInMinutes + run.getDuration());
                }
            } else {
                // The transaction is opened here so that the add and commit below are shared with
                // the path above.
                realm.beginTransaction();
            }
            // currLocation is already stored, so adding it only links it to the run.
            run.getLocations().add(currLocation);
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            run = new EGRun();
            // The run's timestamp is the current time, and the day lookup above compares against
            // it.
            run.setTimestamp(new Date());

            run.setLocations(new RealmList<>(currLocation));
            run.setDistance(0.0);
            run.setDuration(0);

            // copyToRealm stores a managed copy; the local run stays unmanaged.
            realm.copyToRealm(run);
            realm.commitTransaction();

            //start the job scheduler
            ComponentName dispatchService = new ComponentName(this, EurekaLocationDataDispatchService.class);
            // Job id 3000 is also used by the worker's scheduleDispatch, so scheduling again
            // replaces a pending job with that id. This job waits for the device to be idle and
            // for any network.
            JobInfo jobInfo = new JobInfo.Builder(3000, dispatchService)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setRequiresDeviceIdle(true)
                    .setRequiresCharging(false)
                    .build();
            JobScheduler scheduler = (JobScheduler) this.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler != null) {
                scheduler.schedule(jobInfo);
            }
        }
    }

    /**
     * A place qualifies when it matches a keyword or a place type and matches neither exclusion
     * list, so exclusion wins over inclusion.
     */
    public final boolean matchesKeywords(EGPlace egPlace) {
        return (egPlace.containsKeyword() || egPlace.containsPlaceType()) &&
                !egPlace.containsExcludedKeyword() && !egPlace.containsExcludedPlacetype();
    }
}
