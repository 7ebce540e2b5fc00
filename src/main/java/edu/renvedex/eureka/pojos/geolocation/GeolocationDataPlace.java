/*
 * Converts one EGPlace into a JSON-ready record. It holds the place's id, name, address,
 * likelihood and distance, the four keyword and place-type match flags, and its place types
 * wrapped as GeolocationDataPlaceType objects.
 */
package edu.renvedex.eureka.pojos.geolocation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeolocationDataPlace {
    @SerializedName("id")
    private String ID;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("likelihood")
    private double likelihood;

    @SerializedName("distance")
    private double distance;

    @SerializedName("containsPlacetype")
    private boolean containsPlaceType;

    @SerializedName("containsKeyword")
    private boolean containsKeyword;

    @SerializedName("containsExcludedPlacetype")
    private boolean containsExcludedPlaceType;

    @SerializedName("containsExcludedKeyword")
    private boolean containsExcludedKeyword;

    /**
     * Serialized as an array of objects that each have a type key, not as plain strings.
     */
    @SerializedName("placeTypes")
    private ArrayList<GeolocationDataPlaceType> placeTypes;


    public GeolocationDataPlace(EGPlace place) {
        this.ID = place.getID();
        this.name = place.getName();
        this.address = place.getAddress();
        this.likelihood = place.getLikelihood();
        this.distance = place.getDistance();
        this.containsPlaceType = place.containsPlaceType();
        this.containsKeyword = place.containsKeyword();
        this.containsExcludedPlaceType = place.containsExcludedPlacetype();
        this.containsExcludedKeyword = place.containsExcludedKeyword();
        this.placeTypes = new ArrayList<>();
        // Only the type string of each EGPlaceType is kept; the entries keep the source order, one
        // for each element of getPlaceType().
        for(EGPlaceType placeType : place.getPlaceType()) {
            this.placeTypes.add(new GeolocationDataPlaceType(placeType.getType()));
        }
    }
}
