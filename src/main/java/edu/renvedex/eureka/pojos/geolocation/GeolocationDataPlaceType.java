/*
 * Wraps a single place-type string so that it serializes as an object with one type key.
 */
package edu.renvedex.eureka.pojos.geolocation;

import com.google.gson.annotations.SerializedName;

public class GeolocationDataPlaceType {
    @SerializedName("type")
    private String type;

    public GeolocationDataPlaceType(String type) {
        this.type = type;
    }
}
