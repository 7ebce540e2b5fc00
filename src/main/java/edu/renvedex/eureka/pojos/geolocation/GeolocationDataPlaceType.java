package edu.renvedex.eureka.pojos.geolocation;

import d9.b_2;

/**
 * Wraps one place type string so it is sent as an object with a single type field.
 */
public class GeolocationDataPlaceType {
    @b_2("type")
    private String type;

    public GeolocationDataPlaceType(String type) {
        this.type = type;
    }
}
