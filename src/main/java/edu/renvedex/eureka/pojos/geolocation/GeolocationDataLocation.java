package edu.renvedex.eureka.pojos.geolocation;

import d9.b_2;

import edu.renvedex.eureka.utils.DateUtils;

import java.util.ArrayList;

/**
 * Upload form of one EGLocation sample: position, activity, keyword match flags and the nearby
 * places.
 */
public class GeolocationDataLocation {
    @b_2("api")
    private String api = "android";

    @b_2("timestamp")
    private String timestamp;

    @b_2("latitude")
    private double latitude;

    @b_2("longitude")
    private double longitude;

    @b_2("activityType")
    private String activityType;

    @b_2("intensity")
    private long intensity;

    /**
     * The serialized name spells Placetype with a lowercase t. Keep that spelling if the field is
     * renamed.
     */
    @b_2("containsPlacetype")
    private boolean containsPlaceType;

    @b_2("containsKeyword")
    private boolean containsKeyword;

    @b_2("containsExcludedPlacetype")
    private boolean containsExcludedPlaceType;

    @b_2("containsExcludedKeyword")
    private boolean containsExcludedKeyword;

    @b_2("places")
    private ArrayList<GeolocationDataPlace> places;


    public GeolocationDataLocation(EGLocation location) {
        this.timestamp = DateUtils.getZonedTimestamp(location.getTimestamp());
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.activityType = location.getActivityType();
        this.intensity = location.getIntensity();
        this.containsPlaceType = location.containsPlaceType();
        this.containsKeyword = location.containsKeyword();
        this.containsExcludedPlaceType = location.containsExcludedPlacetype();
        this.containsExcludedKeyword = location.containsExcludedKeyword();
        this.places = new ArrayList<>();
        // getLocations' places must not be null. Each place is converted in order.
        for (EGPlace place : location.getPlaces()) {
            this.places.add(new GeolocationDataPlace(place));
        }
    }
}
