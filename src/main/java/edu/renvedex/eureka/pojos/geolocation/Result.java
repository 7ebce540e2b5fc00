package edu.renvedex.eureka.pojos.geolocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One geocoding match, split into its address components (country, state, city...).
 */
public class Result {

    @SerializedName("address_components")
    private List<AddressComponent> addressComponents;

    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }
}
