/*
 * Realm-persisted location sample. It holds coordinates with horizontal accuracy, an intensity, an
 * activity type, a timestamp, linked places, and a link back to its owning EGRun. Four flags
 * record whether the sample contains wanted or excluded place types and keywords. Only getPlaces
 * does more than store or return a field: it creates the list on demand.
 */
package edu.renvedex.eureka.pojos.geolocation;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class EGLocation extends RealmObject {
    private double latitude;
    private double longitude;
    /**
     * Doubles default to 0.0, so an unset coordinate reads as 0, 0 rather than as missing.
     */
    private double horizontalAccuracy;
    private long intensity;
    private RealmList<EGPlace> places;
    private Date timestamp;
    private boolean containsPlaceType;
    /**
     * The four contains flags default to false, and this class never derives them from places.
     */
    private boolean containsKeyword;
    private boolean containsExcludedKeyword;
    private boolean containsExcludedPlacetype;
    private String activityType;
    /**
     * A to-one link to the EGRun this sample belongs to. It is null until setOwner is called.
     */
    private EGRun owner;

    public boolean containsExcludedKeyword() {
        return containsExcludedKeyword;
    }

    public boolean containsExcludedPlacetype() {
        return containsExcludedPlacetype;
    }

    public boolean containsKeyword() {
        return containsKeyword;
    }

    public boolean containsPlaceType() {
        return containsPlaceType;
    }

    public String getActivityType() {
        return activityType;
    }

    public double getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public long getIntensity() {
        return intensity;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public EGRun getOwner() {
        return owner;
    }

    /**
     * Creates an empty list when the field is null, so callers can add places without a null
     * check. Later calls return that same list until setPlaces replaces it.
     */
    public RealmList<EGPlace> getPlaces() {
        if (places == null) {
            places = new RealmList<>();
        }
        return places;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setContainsExcludedKeyword(boolean containsExcludedKeyword) {
        this.containsExcludedKeyword = containsExcludedKeyword;
    }

    public void setContainsExcludedPlacetype(boolean containsExcludedPlacetype) {
        this.containsExcludedPlacetype = containsExcludedPlacetype;
    }

    public void setContainsKeyword(boolean containsKeyword) {
        this.containsKeyword = containsKeyword;
    }

    public void setContainsPlaceType(boolean containsPlaceType) {
        this.containsPlaceType = containsPlaceType;
    }

    public void setHorizontalAccuracy(double horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public void setIntensity(long intensity) {
        this.intensity = intensity;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOwner(EGRun owner) {
        this.owner = owner;
    }

    public void setPlaces(RealmList<EGPlace> places) {
        this.places = places;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
