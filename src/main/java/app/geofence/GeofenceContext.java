/*
 * Holds the error handler and the API environment that the permissions and geolocation-settings
 * callbacks pass along and report through.
 */
package app.geofence;

import app.network.ApiEnvironment;
import app.geofence.contracts.ErrorHandler;

public class GeofenceContext {

    public final ErrorHandler errorHandler;
    public final ApiEnvironment apiService;

    public GeofenceContext(ErrorHandler errorHandler, ApiEnvironment apiService) {
        this.errorHandler = errorHandler;
        this.apiService = apiService;
    }
}
