/*
 * Body of a code-validation request that Gson serializes with phone_number, country_id and code
 * keys. It sends the same phone number and country id as a send-code request together with the
 * code the user entered.
 */
package edu.renvedex.eureka.pojos.verification_phones;

import com.google.gson.annotations.SerializedName;

/**
 * Validate Code class for Eureka endpoint request
 */
public class ValidateCodeRequest {

    @SerializedName("phone_number")
    private String phone_number;

    /**
     * As a primitive int, countryId is 0 unless set, and Gson always writes it, while a null
     * phone_number or code is left out by default.
     */
    @SerializedName("country_id")
    private int countryId;

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public ValidateCodeRequest(String phone_number, int countryId, String code) {
        super();
        this.phone_number = phone_number;
        this.countryId = countryId;
        this.code = code;
    }

    public ValidateCodeRequest() {

    }

}
