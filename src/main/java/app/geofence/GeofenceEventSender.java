/*
 * Posts one geofencing event for a study and reports the outcome to a view. A transport failure
 * shows the throwable's message. A non-2xx reply is parsed into an API error whose text is shown.
 * A success calls onSuccess.
 */
package app.geofence;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.survey.GeofencingEventRequest;
import edu.renvedex.eureka.pojos.survey.GeofencingEventResponse;

import app.network.ApiEnvironment;
import app.geofence.contracts.GeofenceView;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeofenceEventSender {

    public GeofenceView view;
    public ApiEnvironment apiService;

    public GeofenceEventSender(GeofenceView view, ApiEnvironment apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Returns at once; the view methods are called later, when the enqueued call completes.
     */
    public void sendGeofenceEvent(int studyId, GeofencingEventRequest request) {
        Callback<GeofencingEventResponse> callback = new Callback<GeofencingEventResponse>() {
            @Override
            public void onFailure(Call<GeofencingEventResponse> call, Throwable t) {
                view.showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<GeofencingEventResponse> call, Response<GeofencingEventResponse> response) {
                if (response.isSuccessful()) {
                    view.onSuccess();
                } else {
                    // The error body is turned into an APIError so the view receives the server's
                    // message rather than only the status code.
                    APIError error = NetUtilsKt.parseApiError(response);
                    view.showError(error.getError());
                }
            }
        };
        // A new authenticated service is built for each event, and enqueue makes the request
        // asynchronous.
        ApiClientFactory.createAuthenticatedService(false, null).postGeofencingEvent(studyId, request).enqueue(callback);
    }
}
