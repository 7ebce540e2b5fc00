package app.geofence;

import app.causes.CausesService;
import app.geofence.contracts.DispatchService;

/**
 * The upload callbacks cast dispatchService to EurekaLocationDataDispatchService.
 */
public class UploadContext {

    public DispatchService dispatchService;
    public CausesService apiService;

    public UploadContext(DispatchService dispatchService, CausesService apiService) {
        this.dispatchService = dispatchService;
        this.apiService = apiService;
    }
}
