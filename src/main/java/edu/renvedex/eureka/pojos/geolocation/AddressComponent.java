package edu.renvedex.eureka.pojos.geolocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One part of a geocoded address. types names what it is, e.g. ["locality", "political"];
 * shortName is the abbreviation, e.g. "US" for "United States".
 */
public class AddressComponent {

    @SerializedName("long_name")
    private String longName;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("types")
    private List<String> types;

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
