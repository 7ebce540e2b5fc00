/*
 * Decodes a JSON object that pairs a list of Address entries with a ShippingAddressByStudy
 * wrapper, which nests its own "info" object.
 */
package edu.renvedex.eureka.pojos.studies.shipping.addresses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddressListInfo {

    /**
     * Gson fills this with an ArrayList. An empty JSON array gives an empty list and a missing key
     * gives null, so guard for null before iterating.
     */
    @SerializedName("addresses")
    private ArrayList<Address> addresses;

    @SerializedName("shipping_address_by_study")
    private ShippingAddressByStudy shippingAddressByStudy;

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public ShippingAddressByStudy getShippingAddressByStudy() {
        return shippingAddressByStudy;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public void setShippingAddressByStudy(ShippingAddressByStudy shippingAddressByStudy) {
        this.shippingAddressByStudy = shippingAddressByStudy;
    }
}
