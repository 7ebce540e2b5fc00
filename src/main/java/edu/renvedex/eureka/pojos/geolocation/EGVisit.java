/*
 * Stores one visit as a Realm object: the coordinates and horizontal accuracy of a reading, a
 * timestamp, arrival and departure dates, an api string and a list of EGPlace records. Two flags
 * record whether keyword or place-type rules matched. The class only stores them and never derives
 * them from the places list, so callers must keep them consistent with it.
 */
package edu.renvedex.eureka.pojos.geolocation;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class EGVisit extends RealmObject {

    private String api;
    private RealmList<EGPlace> places;
    private double latitude;
    private double longitude;
    /**
     * Latitude, longitude and accuracy are primitives and read 0.0 when never set, which cannot be
     * told apart from a real zero.
     */
    private double horizontalAccuracy;
    private Date timestamp;
    /**
     * These Date fields start null, so a visit lacks an arrival or departure date until the
     * matching setter is called.
     */
    private Date arrivalDate;
    private Date departureDate;
    private boolean containsKeyword;
    private boolean containsPlaceType;

    public String getApi() {
        return api;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public double getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public RealmList<EGPlace> getPlaces() {
        return places;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public boolean containsKeyword() {
        return containsKeyword;
    }

    public boolean containsPlaceType() {
        return containsPlaceType;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setContainsKeyword(boolean containsKeyword) {
        this.containsKeyword = containsKeyword;
    }

    public void setContainsPlaceType(boolean containsPlaceType) {
        this.containsPlaceType = containsPlaceType;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public void setHorizontalAccuracy(double horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPlaces(RealmList<EGPlace> places) {
        this.places = places;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
