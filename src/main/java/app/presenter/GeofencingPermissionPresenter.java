/*
 * Saves the user's geofencing choice with a two-step read-modify-write of global permissions.
 * setGeofencingAllowed fetches the current permissions, overwrites the geofencing flag with the
 * chosen value, and sends both flags back as "1" or "0" strings. GeofencingSaveCallback handles
 * the reply to that update. Progress is switched on at the start and stays on across both calls,
 * until the step that ends the chain clears it.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.pojos.GlobalPermissions;
import edu.renvedex.eureka.pojos.error.APIError;
import app.activity.callbacks.ActivityCompletionCallback;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

public class GeofencingPermissionPresenter extends TaskPresenter {

    /**
     * Same object as the inherited view, kept with its ActivityCompletionCallback type so the
     * callbacks in this package can use it.
     */
    public final ActivityCompletionCallback geolocationView;

    public GeofencingPermissionPresenter(ActivityCompletionCallback view, ApiEnvironment service) {
        super(view, service);
        this.geolocationView = view;
    }

    public void setGeofencingAllowed(final boolean allowed) {
        ((EurekaBaseActivity) geolocationView).showProgress(true);

        Callback<GlobalPermissions> callback = new Callback<GlobalPermissions>() {
            @Override
            public void onFailure(Call<GlobalPermissions> call, Throwable t) {
                ((EurekaBaseActivity) geolocationView).showProgress(false);
                ((EurekaBaseActivity) geolocationView).showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<GlobalPermissions> call,
                    Response<GlobalPermissions> response) {
                if (response.isSuccessful()) {
                    // An empty body falls back to a new GlobalPermissions, so the health-data flag
                    // below is treated as unset.
                    GlobalPermissions globalPermissions = response.body() != null ? response.body() :
                            new GlobalPermissions();
                    globalPermissions.setAllowGeofencing(allowed);

                    // update global permissions
                    String allowGeofencing = globalPermissions.getAllowGeofencing().booleanValue() ? "1" : "0";
                    // A null or false health-data flag both become "0", and only true becomes "1";
                    // for example, null gives "0" and true gives "1".
                    String allowTrackHealthData = globalPermissions.getAllowTrackHealthData() == null
                            || !globalPermissions.getAllowTrackHealthData().booleanValue() ? "0" : "1";
                    GeofencingSaveCallback saveCallback =
                            new GeofencingSaveCallback(GeofencingPermissionPresenter.this);
                    // Progress is not cleared on this path; GeofencingSaveCallback clears it when
                    // the update returns.
                    ApiClientFactory.getApiClient(false, null)
                            .updateGlobalPermissions(allowGeofencing, allowTrackHealthData)
                            .enqueue(saveCallback);
                } else {
                    APIError error = NetUtilsKt.parseApiError(response);
                    ((EurekaBaseActivity) geolocationView).showError(error.getError());
                    ((EurekaBaseActivity) geolocationView).showProgress(false);
                }
            }
        };

        ApiClientFactory.getApiClient(false, null).getGlobalPermissions().enqueue(callback);
    }
}
