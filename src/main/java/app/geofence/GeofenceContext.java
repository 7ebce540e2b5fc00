package app.geofence;

import app.causes.CausesService;
import app.geofence.contracts.ErrorHandler;

/**
 * Holds the error handler and API service shared by the permissions and settings callbacks.
 */
public class GeofenceContext {

    public final ErrorHandler errorHandler;
    public final CausesService apiService;

    public GeofenceContext(ErrorHandler errorHandler, CausesService apiService) {
        this.errorHandler = errorHandler;
        this.apiService = apiService;
    }
}
