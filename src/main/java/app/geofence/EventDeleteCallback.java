/*
 * Finishes the upload of a batch of stored geofence events. On a 201 reply it removes from the
 * local Realm those events whose didRunHospitalLogic is true. On any other outcome it records an
 * error through the dispatch service.
 */
package app.geofence;

import edu.renvedex.eureka.pojos.geolocation.EGEvent;
import edu.renvedex.eureka.services.EurekaLocationDataDispatchService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDeleteCallback implements Callback<Void> {

    public final UploadContext uploadContext;
    /**
     * This is the raw list of events that were posted, cast to List<EGEvent> when iterated, so
     * every element must be an EGEvent.
     */
    public final List events;

    public EventDeleteCallback(UploadContext uploadContext, List events) {
        this.uploadContext = uploadContext;
        this.events = events;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        ((EurekaLocationDataDispatchService) uploadContext.dispatchService).recordError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Exactly 201 is required, so a 200 or 204 success goes to the error branch and deletes
        // nothing.
        if (response.isSuccessful() && response.code() == 201) {
            EurekaLocationDataDispatchService service = (EurekaLocationDataDispatchService) uploadContext.dispatchService;
            service.realm.beginTransaction();
            for (EGEvent event : (List<EGEvent>) events) {
                // Events without this flag stay stored even after a successful upload.
                if (event.didRunHospitalLogic()) {
                    event.deleteFromRealm();
                }
            }
            service.realm.commitTransaction();
        } else {
            ((EurekaLocationDataDispatchService) uploadContext.dispatchService)
                    .recordError("Error saving data: " + response.code());
        }
    }
}
