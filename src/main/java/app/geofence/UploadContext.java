/*
 * Bundles the dispatch service and API environment shared by the upload callbacks, which cast
 * dispatchService to the concrete dispatch service class.
 */
package app.geofence;

import app.network.ApiEnvironment;
import app.geofence.contracts.DispatchService;

public class UploadContext {

    public DispatchService dispatchService;
    public ApiEnvironment apiService;

    public UploadContext(DispatchService dispatchService, ApiEnvironment apiService) {
        this.dispatchService = dispatchService;
        this.apiService = apiService;
    }
}
