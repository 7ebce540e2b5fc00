/*
 * Builds a JSON-ready error report from an EGError plus device and user identifiers, tagged with
 * the fixed api value android; Gson writes each field under its SerializedName key.
 */
package edu.renvedex.eureka.pojos.geolocation;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.utils.DateUtils;

public class GeolocationDataErrorWrapper {
    @SerializedName("api")
   private String api = "android";

    @SerializedName("error")
    private String error;

    @SerializedName("triggred_by_visit")
    private boolean triggredByVisit;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("user_id")
    private String userId;

    public GeolocationDataErrorWrapper(EGError error, String deviceId, String userId) {
        this.error = error.getError();
        this.triggredByVisit = error.isTriggredByVisit();
        // A null error timestamp yields an empty string instead of being passed to DateUtils.
        this.timestamp = error.getTimestamp()!=null ? DateUtils.getZonedTimestamp(error.getTimestamp()) : "";
        this.deviceId = deviceId;
        this.userId = userId;
    }
}
