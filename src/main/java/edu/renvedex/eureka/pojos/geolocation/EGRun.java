/*
 * Stores one recorded run as a Realm object: a timestamp, the list of EGLocation points in
 * insertion order, a distance and a duration. The class only holds these values, so callers set
 * distance and duration themselves; nothing here derives them from the locations.
 */
package edu.renvedex.eureka.pojos.geolocation;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class EGRun extends RealmObject {

    private Date timestamp;
    private RealmList<EGLocation> locations;
    private double distance;
    private long duration;

    public double getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public RealmList<EGLocation> getLocations() {
        return locations;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLocations(RealmList<EGLocation> locations) {
        this.locations = locations;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
