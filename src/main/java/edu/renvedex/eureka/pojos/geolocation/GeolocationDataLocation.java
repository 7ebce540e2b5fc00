/*
 * Turns one EGLocation sample into a JSON-ready record. The timestamp is formatted through
 * DateUtils, and the coordinates, activity, intensity and the four keyword and place-type match
 * flags are copied. Every EGPlace becomes a GeolocationDataPlace.
 */
package edu.renvedex.eureka.pojos.geolocation;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.utils.DateUtils;

import java.util.ArrayList;

public class GeolocationDataLocation {
    @SerializedName("api")
    private String api = "android";

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("activityType")
    private String activityType;

    @SerializedName("intensity")
    private long intensity;

    /**
     * The JSON key spells Placetype with a lowercase t, unlike the field name; anything reading
     * the output must use the key as written.
     */
    @SerializedName("containsPlacetype")
    private boolean containsPlaceType;

    @SerializedName("containsKeyword")
    private boolean containsKeyword;

    @SerializedName("containsExcludedPlacetype")
    private boolean containsExcludedPlaceType;

    @SerializedName("containsExcludedKeyword")
    private boolean containsExcludedKeyword;

    /**
     * Nested place records, each carrying its own match flags and place types.
     */
    @SerializedName("places")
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
        // Filled in the same order as location.getPlaces(), one entry per place; an empty source
        // list gives an empty array rather than null.
        this.places = new ArrayList<>();
        for (EGPlace place : location.getPlaces()) {
            this.places.add(new GeolocationDataPlace(place));
        }
    }
}
