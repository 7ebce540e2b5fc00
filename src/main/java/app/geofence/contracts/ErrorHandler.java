package app.geofence.contracts;

/**
 * Told when fetching the global permissions or the geolocation settings fails, with the message.
 */
public interface ErrorHandler {
    void onPermissionsFetchError(String message);

    void onGeolocationSettingsFetchError(String message);
}
