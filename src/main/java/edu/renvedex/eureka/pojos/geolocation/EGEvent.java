/*
 * Realm-persisted record of one event. It stores when the event happened, the places linked to it,
 * whether a visit triggered it and when that trigger occurred, and whether an alert was raised and
 * the reason code. The class only stores and returns these values; callers compute them.
 */
package edu.renvedex.eureka.pojos.geolocation;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class EGEvent extends RealmObject {
    private Date timestamp;
    /**
     * A to-many link to EGPlace rows. Unlike EGLocation.getPlaces, getPlaces here does not create
     * a list when the field is null.
     */
    private RealmList<EGPlace> places;
    private boolean didRunHospitalLogic;
    private boolean triggeredByAVisit;
    private Date timestampEventTrigger;
    /**
     * A plain long whose unit this class does not fix. It defaults to 0 when unset, as does
     * reasonForTriggeringAlert.
     */
    private long timeBetweenVisitAndEvent;
    private boolean didTriggerAlert;
    private long reasonForTriggeringAlert;

    public boolean didRunHospitalLogic() {
        return didRunHospitalLogic;
    }

    public boolean didTriggerAlert() {
        return didTriggerAlert;
    }

    public RealmList<EGPlace> getPlaces() {
        return places;
    }

    public long getReasonForTriggeringAlert() {
        return reasonForTriggeringAlert;
    }

    public long getTimeBetweenVisitAndEvent() {
        return timeBetweenVisitAndEvent;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public Date getTimestampEventTrigger() {
        return timestampEventTrigger;
    }

    public boolean isTriggeredByAVisit() {
        return triggeredByAVisit;
    }

    public void setDidRunHospitalLogic(boolean didRunHospitalLogic) {
        this.didRunHospitalLogic = didRunHospitalLogic;
    }

    public void setDidTriggerAlert(boolean didTriggerAlert) {
        this.didTriggerAlert = didTriggerAlert;
    }

    public void setPlaces(RealmList<EGPlace> places) {
        this.places = places;
    }

    public void setReasonForTriggeringAlert(long reasonForTriggeringAlert) {
        this.reasonForTriggeringAlert = reasonForTriggeringAlert;
    }

    public void setTimeBetweenVisitAndEvent(long timeBetweenVisitAndEvent) {
        this.timeBetweenVisitAndEvent = timeBetweenVisitAndEvent;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestampEventTrigger(Date timestampEventTrigger) {
        this.timestampEventTrigger = timestampEventTrigger;
    }

    public void setTriggeredByAVisit(boolean triggeredByAVisit) {
        this.triggeredByAVisit = triggeredByAVisit;
    }
}
