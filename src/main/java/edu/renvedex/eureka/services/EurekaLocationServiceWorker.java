/*
 * Runs as a WorkManager RxWorker that loads the user's stored EGSettings from Realm, builds
 * include and exclude place type tables the same way the location service does, and starts a chain
 * of LocationCallable and LocationWorkerTask steps. The worker passes itself to each step, so the
 * fields filled in createWork (settings, Places client, permission name, type tables) must be set
 * before the chain is subscribed. The subscription is kept in disposable, and onStopped disposes
 * it. createWork reports success at once without waiting for the chain.
 */
package edu.renvedex.eureka.services;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.geolocation.EGPlace;
import edu.renvedex.eureka.pojos.geolocation.EGSettings;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.utils.Constants;
import edu.renvedex.eureka.utils.GeolocationUtils;

import app.callbacks.ErrorHandler;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import io.realm.Realm;

import java.util.Hashtable;
import java.util.Map;

import location.LocationFunctions;
import app.health.LocationCallable;
import app.health.LocationWorkerTask;

import app.listeners.MultiCallbackHandler;

/*
* Worker which loads the stored geolocation settings of the user and runs the location processing chain.
* */
public class EurekaLocationServiceWorker extends RxWorker {

    public int studyId;
    public int userId;
    /**
     * Kept from the constructor because the clients, strings and job scheduler are all built from
     * it.
     */
    public final Context context;

    public GeolocationSettings settings;
    public Hashtable<Place.Type, String> includedTypes;
    public Hashtable<Place.Type, String> excludedTypes;

    public FusedLocationProviderClient fusedLocationClient;
    public PlacesClient placesClient;
    /**
     * Chosen in createWork by SDK level.
     */
    public String locationPermission;
    public FirebaseAnalytics analytics;
    public Disposable disposable;

    public EurekaLocationServiceWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    /**
     * Disposing stops a chain that is still running when WorkManager stops the worker.
     */
    @Override public void onStopped() {
        super.onStopped();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    @NonNull @Override public Single<ListenableWorker.Result> createWork() {
        // Both ids default to 0 when the input data lacks them; userId selects the stored
        // settings.
        studyId = getInputData().getInt("study_id", 0);
        userId = getInputData().getInt("USER_ID", 0);

        analytics = FirebaseAnalytics.getInstance(context);

        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), context.getString(R.string.google_api_key));
        }

        placesClient = Places.createClient(context);

        // try-with-resources closes the Realm. copyFromRealm detaches the settings so they stay
        // usable after the close.
        try (Realm realm = GeolocationUtils.getRealmGeolocationInstance()) {
            EGSettings realmSettings = realm.where(EGSettings.class)
                    .equalTo("userId", userId)
                    .findFirst();

            if (realmSettings != null) {
                settings = new GeolocationSettings(realm.copyFromRealm(realmSettings));
            }
        }

        // On Android Q and newer, location access from the background needs a separate permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            locationPermission = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
        } else {
            locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
        }

        // With no stored settings for the user, no chain starts, but the worker still reports
        // success.
        if (settings != null) {

            // Uses the same substring match as the service: each lowercased keyword adds every
            // GOOGLE_PLACES label that contains it.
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

            // defer delays each callable until subscription. Step 0's result is mapped by task 0
            // and turned into a Completable, and callable 1 runs only after that completes. Errors
            // go to the logger, and completion runs task 1.
            disposable = Single.defer(new LocationCallable(this, 0))
                    .map(new LocationWorkerTask(this, 0))
                    .flatMapCompletable(LocationFunctions.TO_COMPLETABLE)
                    .andThen(Completable.defer(new LocationCallable(this, 1)))
                    .subscribeWith(
                            new CallbackCompletableObserver(
                                    ErrorHandler.NULLABLE_THROWABLE_LOGGER,
                                    new LocationWorkerTask(this, 1))
                    );
        }

        // Success is returned right away, whatever the chain's outcome.
        return Single.just(new ListenableWorker.Result.Success());
    }

    public final void insertPlace(EGPlace place, Realm realm) {
        // executeTransaction commits, or cancels if the handler throws, so it must not be called
        // inside an open transaction.
        realm.executeTransaction(new MultiCallbackHandler(place));
    }

    // Immediately schedules the data dispatch service
    public final void scheduleDispatch() {
        ComponentName dispatchService = new ComponentName(context, EurekaLocationDataDispatchService.class);
        // Unlike the service's job, this one does not wait for the device to be idle. It uses the
        // same id 3000, so it replaces a pending dispatch job.
        JobInfo jobInfo = new JobInfo.Builder(3000, dispatchService)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresDeviceIdle(false)
                .setRequiresCharging(false)
                .build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.schedule(jobInfo);
        }
    }
}
