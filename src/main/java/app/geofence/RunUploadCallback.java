/*
 * After a run upload returns 201, this posts the stored events from the run's calendar day and
 * deletes the run and its locations from Realm. The events go out with an EventDeleteCallback, so
 * they are removed only when that second call succeeds. The run is deleted at once, whatever
 * happens to the event post. Any other status, or a transport failure, is recorded through the
 * dispatch service and leaves the run stored.
 */
package app.geofence;

import edu.renvedex.eureka.pojos.geolocation.EGEvent;
import edu.renvedex.eureka.pojos.geolocation.EGRun;
import edu.renvedex.eureka.pojos.geolocation.GeolocationDataEventWrapper;
import edu.renvedex.eureka.services.EurekaLocationDataDispatchService;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.network.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RunUploadCallback implements Callback<Void> {

    public final UploadContext uploadContext;
    public final EGRun run;

    public RunUploadCallback(UploadContext uploadContext, EGRun run) {
        this.uploadContext = uploadContext;
        this.run = run;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        ((EurekaLocationDataDispatchService) uploadContext.dispatchService).recordError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful() && response.code() == 201) {
            EurekaLocationDataDispatchService service = (EurekaLocationDataDispatchService) uploadContext.dispatchService;

            // Bounds of the calendar day the run belongs to
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(run.getTimestamp());
            // MONTH is zero-based, but it is passed back to set() unchanged, so no adjustment is
            // needed.
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // set() leaves the milliseconds taken from the current time, so they are set separately
            // and the bounds are 00:00:00.000 to 23:59:59.999 in the default time zone.
            Calendar dayStart = new GregorianCalendar();
            Calendar dayEnd = new GregorianCalendar();
            // For a run at 14:30 on some day, dayStart becomes 00:00:00 and dayEnd 23:59:59 of
            // that same day.
            dayStart.set(year, month, day, 0, 0, 0);
            dayEnd.set(year, month, day, 23, 59, 59);
            dayStart.set(Calendar.MILLISECOND, 0);
            dayEnd.set(Calendar.MILLISECOND, 999);

            Realm realm = service.realm;
            RealmQuery<EGEvent> query = realm.where(EGEvent.class);
            // Both bounds are inclusive, so an event at exactly midnight belongs to the day that
            // starts then.
            query.greaterThanOrEqualTo("timestamp", dayStart.getTime());
            query.lessThanOrEqualTo("timestamp", dayEnd.getTime());
            query.sort("timestamp", Sort.ASCENDING);
            RealmResults<EGEvent> events = query.findAll();

            // The event post uses the service's own uploader context, not the context this
            // callback was built with.
            UploadContext context = service.uploader;
            String userId = service.userId;
            // The value sent in the study-id position is the service's androidId.
            String studyId = service.androidId;
            // When that day has no events, nothing is posted, but the run is still deleted below.
            if (events.size() > 0) {
                GeolocationDataEventWrapper wrapper = new GeolocationDataEventWrapper(events, studyId, userId);
                // The live RealmResults go to the delete callback, which later removes only the
                // flagged events.
                EventDeleteCallback callback = new EventDeleteCallback(context, events);
                ApiClientFactory.createGeolocationService(false)
                        .postGeolocationEvent("YOUR_API_KEY", userId, studyId, "geofencing", "events", wrapper)
                        .enqueue(callback);
            }

            // The locations are deleted before the run in one transaction, because the list is
            // reached through the run object.
            service.realm.beginTransaction();
            run.getLocations().deleteAllFromRealm();
            run.deleteFromRealm();
            service.realm.commitTransaction();
        } else {
            ((EurekaLocationDataDispatchService) uploadContext.dispatchService)
                    .recordError("Error saving data: " + response.code());
        }
    }
}
