package app.geofence.contracts;

/**
 * Receives the outcome of posting a geofence event: onSuccess for a 2xx answer, showError with
 * the message otherwise.
 */
public interface GeofenceView {
    void onSuccess();

    void showError(String message);
}
