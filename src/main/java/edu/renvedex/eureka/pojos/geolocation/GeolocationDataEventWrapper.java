/*
 * Batches EGEvents into one upload payload. The device and user ids sit at the top level beside
 * the fixed api value android, and each event is converted to a GeolocationDataEvent, in list
 * order, under the events key.
 */
package edu.renvedex.eureka.pojos.geolocation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GeolocationDataEventWrapper {
    @SerializedName("api")
    private String api = "android";

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("events")
    private ArrayList<GeolocationDataEvent> eventList;


    public GeolocationDataEventWrapper(List<EGEvent> events, String deviceId, String userId) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.eventList = new ArrayList<>();

        for (EGEvent event : events) {
            this.eventList.add(new GeolocationDataEvent(event));
        }
    }
}
