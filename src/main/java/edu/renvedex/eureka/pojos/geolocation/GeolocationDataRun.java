/*
 * Packages one EGRun for upload: the device and user ids, the api label android, the run's
 * distance, duration and formatted timestamp, and each EGLocation converted, in order, to a
 * GeolocationDataLocation.
 */
package edu.renvedex.eureka.pojos.geolocation;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.utils.DateUtils;

import java.util.ArrayList;

public class GeolocationDataRun {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("api")
    private String api;

    @SerializedName("distance")
    private double distance;

    @SerializedName("duration")
    private long duration;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("locations")
    private ArrayList<GeolocationDataLocation> locations;

    public GeolocationDataRun(EGRun run, String deviceId, String userId) {
        this.deviceId = deviceId;
        this.userId = userId;
        // Set here rather than at the field, so every instance still serializes api as android.
        this.api = "android";
        this.distance = run.getDistance();
        this.duration = run.getDuration();
        this.timestamp = DateUtils.getZonedTimestamp(run.getTimestamp());
        this.locations = new ArrayList<>();

        for (EGLocation location : run.getLocations()) {
            this.locations.add(new GeolocationDataLocation(location));
        }
    }
}
