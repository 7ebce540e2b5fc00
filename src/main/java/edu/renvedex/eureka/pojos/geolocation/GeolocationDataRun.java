package edu.renvedex.eureka.pojos.geolocation;

import d9.b_2;

import edu.renvedex.eureka.utils.DateUtils;

import java.util.ArrayList;

/**
 * Upload form of one EGRun for a device and user, holding every recorded location in order. The
 * constructor sets api to "android".
 */
public class GeolocationDataRun {

    @b_2("device_id")
    private String deviceId;

    @b_2("user_id")
    private String userId;

    @b_2("api")
    private String api;

    @b_2("distance")
    private double distance;

    @b_2("duration")
    private long duration;

    @b_2("timestamp")
    private String timestamp;

    @b_2("locations")
    private ArrayList<GeolocationDataLocation> locations;

    public GeolocationDataRun(EGRun run, String deviceId, String userId) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.api = "android";
        this.distance = run.getDistance();
        this.duration = run.getDuration();
        this.timestamp = DateUtils.getZonedTimestamp(run.getTimestamp());
        this.locations = new ArrayList<>();

        // getLocations() must not return null. An empty run sends an empty locations array.
        for (EGLocation location : run.getLocations()) {
            this.locations.add(new GeolocationDataLocation(location));
        }
    }
}
