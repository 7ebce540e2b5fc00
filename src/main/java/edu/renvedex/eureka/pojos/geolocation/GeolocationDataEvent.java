package edu.renvedex.eureka.pojos.geolocation;

import d9.b_2;

import edu.renvedex.eureka.utils.DateUtils;

import java.util.ArrayList;

/**
 * Upload form of one EGEvent. Its places are converted to GeolocationDataPlace and both timestamps
 * are formatted through DateUtils.
 */
public class GeolocationDataEvent {

    @b_2("places")
    private ArrayList<GeolocationDataPlace> places;

    @b_2("timestamp")
    private String timestamp;

    @b_2("didRunHospitalLogic")
    private boolean didRunHospitalLogic;

    @b_2("didTriggerAlert")
    private boolean didTriggerAlert;

    @b_2("reasonForTriggeringAlert")
    private long reasonForTriggeringAlert;

    @b_2("timeBetweenVisitAndEvent")
    private long timeBetweenVisitAndEvent;

    @b_2("timestampEventTrigger")
    private String timestampEventTrigger;


    public GeolocationDataEvent(EGEvent event) {
        this.places = new ArrayList<>();
        // getPlaces() must not return null, because the for-each would throw. An empty list yields
        // an empty places array.
        for (EGPlace place : event.getPlaces()) {
            this.places.add(new GeolocationDataPlace(place));
        }

        // There is no null check here, unlike the error wrapper, so both timestamps go straight to
        // getZonedTimestamp.
        this.timestamp = DateUtils.getZonedTimestamp(event.getTimestamp());
        this.didRunHospitalLogic = event.didRunHospitalLogic();
        this.didTriggerAlert = event.didTriggerAlert();
        this.reasonForTriggeringAlert = event.getReasonForTriggeringAlert();
        this.timeBetweenVisitAndEvent = event.getTimeBetweenVisitAndEvent();
        this.timestampEventTrigger = DateUtils.getZonedTimestamp(event.getTimestampEventTrigger());
    }
}
