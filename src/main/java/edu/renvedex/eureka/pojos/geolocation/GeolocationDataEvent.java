/*
 * Converts one EGEvent into a serializable form. Each EGPlace becomes a GeolocationDataPlace, both
 * timestamps are formatted through DateUtils.getZonedTimestamp, and the flags and durations are
 * copied as they are.
 */
package edu.renvedex.eureka.pojos.geolocation;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.utils.DateUtils;

import java.util.ArrayList;

public class GeolocationDataEvent {

    @SerializedName("places")
    private ArrayList<GeolocationDataPlace> places;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("didRunHospitalLogic")
    private boolean didRunHospitalLogic;

    @SerializedName("didTriggerAlert")
    private boolean didTriggerAlert;

    @SerializedName("reasonForTriggeringAlert")
    private long reasonForTriggeringAlert;

    @SerializedName("timeBetweenVisitAndEvent")
    private long timeBetweenVisitAndEvent;

    @SerializedName("timestampEventTrigger")
    private String timestampEventTrigger;


    public GeolocationDataEvent(EGEvent event) {
        // A new list is built, so the output holds its own GeolocationDataPlace records rather
        // than the event's EGPlace objects; an empty place list gives an empty array.
        this.places = new ArrayList<>();
        for (EGPlace place : event.getPlaces()) {
            this.places.add(new GeolocationDataPlace(place));
        }

        // Unlike the error wrapper, neither timestamp here gets a null check before it is
        // formatted.
        this.timestamp = DateUtils.getZonedTimestamp(event.getTimestamp());
        this.didRunHospitalLogic = event.didRunHospitalLogic();
        this.didTriggerAlert = event.didTriggerAlert();
        this.reasonForTriggeringAlert = event.getReasonForTriggeringAlert();
        this.timeBetweenVisitAndEvent = event.getTimeBetweenVisitAndEvent();
        this.timestampEventTrigger = DateUtils.getZonedTimestamp(event.getTimestampEventTrigger());
    }
}
