/*
 * Request body for Gson: the constructor sets all six address fields, and with no getters or
 * setters the values are only read back when Gson serializes the object.
 */
package edu.renvedex.eureka.pojos.users.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileAddressRequest {

    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("zip")
    private String zip;
    /**
     * Boxed, so it can be null; whether a null key is sent depends on how Gson is configured.
     */
    @SerializedName("country_id")
    private Integer countryId;


    /**
     * 
     * @param address1
     * @param address2
     * @param city
     * @param state
     * @param zip
     * @param countryId
     */
    public ProfileAddressRequest(String address1, String address2, String city, String state, String zip, Integer countryId) {
        super();
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.countryId = countryId;
    }
}
