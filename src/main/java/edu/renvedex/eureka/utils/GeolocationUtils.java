/*
 * Opens the encrypted Realm database that holds geolocation settings, and starts or stops location
 * tracking. The Realm key is kept Base64-encoded in SharedPrefs under REALM_DB_ENCRYPTION_KEY.
 * getGeolocationRealmConfig creates the key on first use, and recreateRealmConfig replaces it when
 * the stored database cannot be opened. startGeolocationService first writes the settings into
 * that database and the user and study ids into SharedPrefs. It then either starts the foreground
 * EurekaLocationService or enqueues a periodic WorkManager job, and stopGeolocationService stops
 * both paths. The class also checks location permissions and shows a styled info snackbar.
 */
package edu.renvedex.eureka.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.NetworkType;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.geolocation.EGSettings;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.realm.GeolocationModule;
import edu.renvedex.eureka.services.EurekaLocationService;
import edu.renvedex.eureka.services.EurekaLocationServiceWorker;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import migration.RealmDefaultFactory;

public class GeolocationUtils {
    //create the geolocation realm configuration
    public static RealmConfiguration getGeolocationRealmConfig() {
        //get realm db encryption key
        byte[] key = SharedPrefs.getInstance().getByteArray("REALM_DB_ENCRYPTION_KEY");
        // The key is generated once and reused on later calls, because an encrypted Realm can only
        // be reopened with the key it was written with. If the stored value is lost or changed,
        // the existing file becomes unreadable, which is the case getRealmGeolocationInstance
        // recovers from.
        if(key == null)
        {
            key = new byte[RealmConfiguration.KEY_LENGTH];
            new SecureRandom().nextBytes(key);
            SharedPrefs.getInstance().saveByteArray(key, "REALM_DB_ENCRYPTION_KEY");
        }

        String pckgName = EurekaApplication.appContext.getPackageName();
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();

        // Schema version 10 with RealmDefaultFactory as the migration lets an older file on disk
        // be upgraded. The module limits this file to the geolocation model classes, and the name
        // keeps it apart from any other Realm file.
        builder.schemaVersion(10);
        builder.encryptionKey(key);
        builder.migration(new RealmDefaultFactory());
        builder.modules(new GeolocationModule());
        builder.name("realm_db_geolocation.realm");

        return builder.build();
    }

    public static Realm getRealmGeolocationInstance() {
        RealmConfiguration geolocationRealmDBConfig = getGeolocationRealmConfig();
        try {
            // Each call returns a new Realm reference that the caller must close, as
            // startGeolocationService does with try-with-resources.
            return Realm.getInstance(geolocationRealmDBConfig);
        } catch (RealmFileException | RealmMigrationNeededException realmException) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("REALM:" + realmException.toString()));
            //the stored realm can't be opened, so delete it and start over with a new key
            Realm.deleteRealm(geolocationRealmDBConfig);
            // The second open uses a fresh key and deleteRealmIfMigrationNeeded, so a later schema
            // mismatch under this configuration wipes the file instead of throwing. Any exception
            // from this call is not caught.
            return Realm.getInstance(recreateRealmConfig());
        }
    }

    public static boolean hasLocationPermission(Context context, String permission) {
        // Background location is a separate runtime permission only from Android 10 (Q). For
        // example, ACCESS_BACKGROUND_LOCATION on API 28 returns true at once, while on API 29 it
        // goes to checkSelfPermission like any other permission.
        if(permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }

        int permissionState = ContextCompat.checkSelfPermission(context, permission);

        return permissionState == PackageManager.PERMISSION_GRANTED;
    }


    private static RealmConfiguration recreateRealmConfig() {
        // The old key is removed before a new random one is saved, so from now on
        // getGeolocationRealmConfig also reads the new key.
        SharedPrefs.getInstance().removeValue("REALM_DB_ENCRYPTION_KEY");
        byte[] key = new byte[RealmConfiguration.KEY_LENGTH];
        new SecureRandom().nextBytes(key);
        SharedPrefs.getInstance().saveByteArray(key, "REALM_DB_ENCRYPTION_KEY");

        String pckgName = EurekaApplication.appContext.getPackageName();
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();

        builder.deleteRealmIfMigrationNeeded();
        builder.encryptionKey(key);
        builder.name("realm_db_geolocation.realm");

        return builder.build();
    }

    public static void showInfoSnackbar(View view, int messageId) {
        Snackbar snack = Snackbar.make(
                view, view.getResources().getText(messageId),
                Snackbar.LENGTH_LONG);
        // The text view is found by its id inside the Material snackbar layout. Its text is then
        // rebuilt as a span so the whole message uses the font loaded from assets.
        TextView tv = (TextView) snack.getView().findViewById(R.id.snackbar_text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(view.getContext().getAssets(), "fonts/FreigSanProMed.otf"));
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(tv.getText());
        // The span runs from 0 to the text length and is exclusive at both ends, so text later
        // inserted at either edge would not take the font.
        ssb.setSpan(typefaceSpan, 0, tv.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb, TextView.BufferType.SPANNABLE);

        snack.show();
    }

    public static void startGeolocationService(Context context, int userID, int studyID, GeolocationSettings settings,
                                               boolean workerPermission) {
        //save settings to geolocation realm db
        try (Realm realm = getRealmGeolocationInstance()) {
            // Realm only allows writes inside a transaction. The row is committed before the try
            // block closes the Realm.
            realm.beginTransaction();
            EGSettings egSettings = new EGSettings(userID, studyID, settings);
            realm.insert(egSettings);
            realm.commitTransaction();
        }

        //save userID and studyID in SharedPrefs
        SharedPrefs.getInstance().saveString(String.valueOf(userID), "GEOLOCATION_USER_ID");
        // The user id is stored as a string and the study id as an int, so readers must use
        // getString and getInt for these two keys.
        SharedPrefs.getInstance().saveInt(studyID, "GEOLOCATION_STUDY_ID");

        // workerPermission selects the path. With false, a foreground service starts and gets the
        // whole settings object in the intent. With true, a periodic worker is scheduled and gets
        // only the user and study ids as input data.
        if(!workerPermission) {
            //start EurekaLocationService
            Intent startIntent = new Intent(context, EurekaLocationService.class);
            startIntent.putExtra("SERVICE_LOCATION_TITLE", context.getString(R.string.geolocation_service_title));
            startIntent.putExtra("SERVICE_LOCATION_DESC", context.getString(R.string.geolocation_service_desc));
            startIntent.putExtra("GEOLOCATION_SETTINGS_OBJ", settings);
            startIntent.putExtra("study_id", studyID);
            startIntent.setAction("SERVICE_ACTION_START");
            // On Android 8 and later, a service started this way must promote itself to the
            // foreground promptly, or the system stops it.
            ContextCompat.startForegroundService(context, startIntent);
        } else {
            //Create the constraints for the workers.
            Constraints.Builder constraintsBuilder = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_ROAMING)
                    .setRequiresCharging(false)
                    .setRequiresBatteryNotLow(false);
            // setRequiresDeviceIdle exists only from API 23 (M), hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                constraintsBuilder.setRequiresDeviceIdle(false);
            }
            Constraints geolocationWorkersConstraints = constraintsBuilder.build();

            //30 mins = 1800000 milliseconds
            //20 mins = 1200000 milliseconds
            //15 mins = 900000 milliseconds
            long intervalInMins = settings.getIntervalBetweenUpdates();
            // WorkManager will not run periodic work more often than every 15 minutes, so smaller
            // settings are raised. A setting of 5 becomes 15, while 30 stays 30.
            intervalInMins = Math.max(intervalInMins, 15);

            //Build the periodic worker. The minimum value for repeatInterval is 15 mins.
            PeriodicWorkRequest geolocationWorkRequest = new PeriodicWorkRequest.Builder(EurekaLocationServiceWorker.class,
                    intervalInMins, TimeUnit.MINUTES)
                    .setInputData(new Data.Builder()
                            .putInt("USER_ID", userID)
                            .putInt("study_id", studyID)
                            .build())
                    .setConstraints(geolocationWorkersConstraints)
                    .addTag("TAG_GEOLOCATION_SERVICE")
                    .build();

            //Enqueue the worker as unique periodic work, replacing any existing one.
            ExistingPeriodicWorkPolicy workPolicy = ExistingPeriodicWorkPolicy.REPLACE;
            // REPLACE cancels any work queued under the same unique name before scheduling this
            // request, so calling start again does not leave two workers running.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("EUREKA_GEOLOCATION_SERVICE_WORK", workPolicy, geolocationWorkRequest);
        }
    }

    public static void stopGeolocationService(Context context) {
        // Both paths are stopped whichever one was started. Stopping a service that is not
        // running, or cancelling a tag with no work, has no effect.
        context.stopService(new Intent(context, EurekaLocationService.class));

        WorkManager.getInstance(context).cancelAllWorkByTag("TAG_GEOLOCATION_SERVICE");
    }
}
