/*
 * Uploads stored geofencing runs when the job starts. onStartJob sets up the uploader, Realm, user
 * id and device id, then posts every stored run except the newest, each with its own
 * RunUploadCallback. recordError saves an error in Realm and then posts it, using the fields that
 * onStartJob sets, so it depends on onStartJob having run first. onStopJob closes the Realm.
 */
package edu.renvedex.eureka.services;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.provider.Settings;

import app.geofence.ErrorLogCallback;
import app.geofence.RunUploadCallback;
import app.geofence.UploadContext;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;

import edu.renvedex.eureka.pojos.geolocation.EGError;
import edu.renvedex.eureka.pojos.geolocation.EGRun;
import edu.renvedex.eureka.pojos.geolocation.GeolocationDataErrorWrapper;
import edu.renvedex.eureka.pojos.geolocation.GeolocationDataRun;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

import app.geofence.contracts.DispatchService;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class EurekaLocationDataDispatchService extends JobService implements DispatchService {
    /**
     * Set in onStartJob and shared by recordError and the upload callbacks.
     */
    public Realm realm;
    public UploadContext uploader;
    public String userId;
    public String androidId;

    @Override
    public void recordError(String errorMessage) {
        // The error is written locally inside a transaction, so a copy exists before the network
        // post is tried.
        realm.beginTransaction();
        EGError error = new EGError();
        error.setTriggredByVisit(false);
        error.setError(errorMessage);
        error.setTimestamp(new Date());
        realm.copyToRealm(error);
        realm.commitTransaction();
        GeolocationDataErrorWrapper wrapper = new GeolocationDataErrorWrapper(error, androidId, userId);
        ErrorLogCallback callback = new ErrorLogCallback(uploader);
        ApiClientFactory.createGeolocationService(false).postGeolocationError("YOUR_API_KEY", userId, androidId, "geofencing", "error", wrapper).enqueue(callback);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        int FI_PERMISSIONS = 8;
        uploader = new UploadContext(this, new ApiEnvironment(FI_PERMISSIONS));
        realm = GeolocationUtils.getRealmGeolocationInstance();
        userId = SharedPrefs.getInstance().getString("USER_ID");
        androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        RealmQuery<EGRun> query =  realm.where(EGRun.class);
        query.sort("timestamp", Sort.ASCENDING);
        RealmResults<EGRun> egRuns =  query.findAll();

        if (egRuns.size() > 1) { //the most recent run is left in the db

            // Runs are sorted oldest first and the loop stops one short: with 3 runs, indices 0
            // and 1 are posted and index 2, the newest, stays.
            for (int count = 0; count < egRuns.size() - 1; count++) {
                EGRun run = egRuns.get(count);
                GeolocationDataRun runData = new GeolocationDataRun(run, androidId, userId);
                RunUploadCallback callback = new RunUploadCallback(uploader, run);
                ApiClientFactory.createGeolocationService(false).postGeolocationRun("YOUR_API_KEY", userId, androidId, "geofencing", "run", runData).enqueue(callback);
            }
        }

        // False tells JobScheduler the job has finished, even though the enqueued uploads go on in
        // the background.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (realm != null) {
            realm.close();
        }
        // False asks JobScheduler not to reschedule the stopped job.
        return false;
    }
}
