/*
 * Reports one validation outcome from JSON as an address string and a success flag.
 */
package edu.renvedex.eureka.pojos.studies.shipping.addresses;

import com.google.gson.annotations.SerializedName;

public class AddressValidation {

    @SerializedName("address")
    private String address;

    /**
     * A primitive boolean, so a missing or null "success" key reads as false and cannot be told
     * apart from an explicit false.
     */
    @SerializedName("success")
    private boolean success;

    public String getAddress() {
        return address;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
