/*
 * Wraps one nested object whose JSON key is "info" while its Java field and accessors are named
 * addressActivityInfo. Code must use the Java name, and the payload must use "info".
 */
package edu.renvedex.eureka.pojos.studies.shipping.addresses;

import com.google.gson.annotations.SerializedName;

public class ShippingAddressByStudy {

    /**
     * Null when the "info" key is missing.
     */
    @SerializedName("info")
    private AddressActivityInfo addressActivityInfo;

    public AddressActivityInfo getAddressActivityInfo() {
        return addressActivityInfo;
    }

    public void setAddressActivityInfo(AddressActivityInfo addressActivityInfo) {
        this.addressActivityInfo = addressActivityInfo;
    }
}
