/*
 * Pairs one Address with its ShippingDevice, decoded from the "address" and "shipping_device"
 * keys. ShippingAddressResponse carries the same two keys plus ids, timestamps and a thank-you
 * block.
 */
package edu.renvedex.eureka.pojos.studies.shipping.addresses;

import com.google.gson.annotations.SerializedName;

public class AddressesResponse {

    @SerializedName("address")
    private Address address;

    /**
     * Null when "shipping_device" is absent, and address behaves the same way.
     */
    @SerializedName("shipping_device")
    private ShippingDevice shippingDevice;

    public Address getAddress() {
        return address;
    }

    public ShippingDevice getShippingDevice() {
        return shippingDevice;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setShippingDevice(ShippingDevice shippingDevice) {
        this.shippingDevice = shippingDevice;
    }
}
