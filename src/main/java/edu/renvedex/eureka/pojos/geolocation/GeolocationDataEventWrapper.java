package edu.renvedex.eureka.pojos.geolocation;

import d9.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch upload of events for one device and user. The api field is always "android".
 */
public class GeolocationDataEventWrapper {
    @b_2("api")
    private String api = "android";

    @b_2("device_id")
    private String deviceId;

    @b_2("user_id")
    private String userId;

    @b_2("events")
    private ArrayList<GeolocationDataEvent> eventList;


    public GeolocationDataEventWrapper(List<EGEvent> events, String deviceId, String userId) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.eventList = new ArrayList<>();

        // Events keep their input order. An empty list sends an empty events array.
        for (EGEvent event : events) {
            this.eventList.add(new GeolocationDataEvent(event));
        }
    }
}
