/*
 * Body of a send-code request, which Gson serializes with phone_number and country_id keys.
 * countryId is a primitive int, so an instance built with the empty constructor still sends 0
 * instead of leaving the key out.
 */
package edu.renvedex.eureka.pojos.verification_phones;

import com.google.gson.annotations.SerializedName;

/**
 * Send Code class for Eureka endpoint request
 */
public class SendCodeRequest {

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("country_id")
    private int countryId;

    public int getCountryId() {
        return countryId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The phone number is stored as given, with no trimming or format check.
     */
    public SendCodeRequest(String phone_number, int countryId) {
        super();
        this.phoneNumber =  phone_number;
        this.countryId = countryId;
    }

    public SendCodeRequest() {
    }

}
