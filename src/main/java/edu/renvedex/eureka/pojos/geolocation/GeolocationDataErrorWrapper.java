package edu.renvedex.eureka.pojos.geolocation;

import d9.b_2;

import edu.renvedex.eureka.utils.DateUtils;

/**
 * Upload payload for one EGError, tagged with the device and user it came from. The api field is
 * always "android".
 */
public class GeolocationDataErrorWrapper {
    @b_2("api")
   private String api = "android";

    @b_2("error")
    private String error;

    @b_2("triggred_by_visit")
    private boolean triggredByVisit;

    @b_2("timestamp")
    private String timestamp;

    @b_2("device_id")
    private String deviceId;

    @b_2("user_id")
    private String userId;

    public GeolocationDataErrorWrapper(EGError error, String deviceId, String userId) {
        this.error = error.getError();
        this.triggredByVisit = error.isTriggredByVisit();
        // A missing error timestamp is sent as an empty string instead of being passed to
        // getZonedTimestamp.
        this.timestamp = error.getTimestamp()!=null ? DateUtils.getZonedTimestamp(error.getTimestamp()) : "";
        this.deviceId = deviceId;
        this.userId = userId;
    }
}
