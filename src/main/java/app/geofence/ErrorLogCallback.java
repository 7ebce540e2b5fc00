/*
 * Handles the reply to an asynchronous error-log upload. A failure or a non-2xx status is recorded
 * back through the dispatch service. A success prunes the error records stored in the dispatch
 * service's Realm.
 */
package app.geofence;

import edu.renvedex.eureka.pojos.geolocation.EGError;
import edu.renvedex.eureka.services.EurekaLocationDataDispatchService;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorLogCallback implements Callback<Void> {

    /**
     * The dispatchService in this context is cast to the concrete dispatch service on every path,
     * so it must hold that type or a ClassCastException follows.
     */
    public final UploadContext context;

    public ErrorLogCallback(UploadContext context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        ((EurekaLocationDataDispatchService) context.dispatchService).recordError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Only a 2xx status leads to pruning; otherwise the status code is recorded, e.g. a 500
        // gives "Error logging error: 500".
        if (response.isSuccessful()) {
            EurekaLocationDataDispatchService service = (EurekaLocationDataDispatchService) context.dispatchService;
            Realm realm = service.realm;
            RealmQuery<EGError> query = realm.where(EGError.class);
            query.sort("timestamp", Sort.DESCENDING);
            RealmResults<EGError> errors = query.findAll();
            // Clears all stored errors once more than 100 have accumulated
            if (errors.size() > 100) {
                // Realm only allows deletes inside a write transaction, so the whole loop runs
                // between begin and commit.
                service.realm.beginTransaction();
                for (EGError error : errors) {
                    error.deleteFromRealm();
                }
                service.realm.commitTransaction();
            }
        } else {
            ((EurekaLocationDataDispatchService) context.dispatchService)
                    .recordError("Error logging error: " + response.code());
        }
    }
}
