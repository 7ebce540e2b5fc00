package edu.renvedex.eureka.pojos.geolocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the geocoding lookup by zip code: the matching places, best match first.
 */
public class Geolocation {

    @SerializedName("results")
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
