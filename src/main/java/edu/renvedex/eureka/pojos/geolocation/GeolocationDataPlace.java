package edu.renvedex.eureka.pojos.geolocation;

import d9.b_2;

import java.util.ArrayList;

/**
 * Upload form of one EGPlace, including its match flags and its list of place type strings.
 */
public class GeolocationDataPlace {
    @b_2("id")
    private String ID;

    @b_2("name")
    private String name;

    @b_2("address")
    private String address;

    @b_2("likelihood")
    private double likelihood;

    @b_2("distance")
    private double distance;

    @b_2("containsPlacetype")
    private boolean containsPlaceType;

    @b_2("containsKeyword")
    private boolean containsKeyword;

    @b_2("containsExcludedPlacetype")
    private boolean containsExcludedPlaceType;

    @b_2("containsExcludedKeyword")
    private boolean containsExcludedKeyword;

    @b_2("placeTypes")
    private ArrayList<GeolocationDataPlaceType> placeTypes;


    public GeolocationDataPlace(EGPlace place) {
        this.ID = place.getID();
        this.name = place.getName();
        this.address = place.getAddress();
        this.likelihood = place.getLikelihood();
        this.distance = place.getDistance();
        this.containsPlaceType = place.containsPlaceType();
        this.containsKeyword = place.containsKeyword();
        this.containsExcludedPlaceType = place.containsPlaceType();
        this.containsExcludedKeyword = place.containsExcludedKeyword();
        this.placeTypes = new ArrayList<>();
        // Only each EGPlaceType's type string is kept. getPlaceType() must not return null.
        for(EGPlaceType placeType : place.getPlaceType()) {
            this.placeTypes.add(new GeolocationDataPlaceType(placeType.getType()));
        }
    }
}
