package app.geofence.contracts;

/**
 * The data dispatch service, which records an upload error.
 */
public interface DispatchService {
    void recordError(String errorMessage);
}
