/*
 * Holds the geofencing and health-data permission flags plus a device token, mapped by Gson from
 * snake_case JSON keys.
 */
package edu.renvedex.eureka.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * Boolean fields stay null when their key is absent, which is not the same as an explicit false.
 */
public class GlobalPermissions {

    @SerializedName("allow_geofencing")
    private Boolean allowGeofencing;
    @SerializedName("allow_track_health_data")
    private Boolean allowTrackHealthData;
    /**
     * Stored as received; no format check is made here.
     */
    @SerializedName("device_token")
    private String deviceToken;

    public GlobalPermissions() { }

    public Boolean getAllowGeofencing() {
        return allowGeofencing;
    }

    public Boolean getAllowTrackHealthData() {
        return allowTrackHealthData;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setAllowGeofencing(Boolean allowGeofencing) {
        this.allowGeofencing = allowGeofencing;
    }

    public void setAllowTrackHealthData(Boolean allowTrackHealthData) {
        this.allowTrackHealthData = allowTrackHealthData;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }


}
