/*
 * Decodes a saved shipping record from JSON. It holds the nested Address and ShippingDevice
 * objects with their numeric ids, the record's own id, created and updated timestamps kept as raw
 * Strings, and a two-paragraph thank-you block. Gson fills every field by reflection, and the
 * accessors only read or replace them.
 */
package edu.renvedex.eureka.pojos.studies.shipping.addresses;

import com.google.gson.annotations.SerializedName;

public class ShippingAddressResponse {

    @SerializedName("address")
    private Address address;

    /**
     * The three int ids default to 0 when their key is missing or null, because Gson leaves
     * primitive fields untouched in that case. A 0 here therefore cannot be told apart from an
     * absent id.
     */
    @SerializedName("address_id")
    private int addressId;

    /**
     * Kept as the raw JSON text, as is updatedAt. Nothing here parses or checks the format.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private int id;

    @SerializedName("shipping_device")
    private ShippingDevice shippingDevice;

    @SerializedName("shipping_device_id")
    private int shippingDeviceId;

    /**
     * Here "thank_you" must be a JSON object decoded into ShippingAddressThankYou, while
     * ShippingDevice maps the same key to a String. A string at this level, or an object inside
     * shipping_device, makes Gson fail with a JsonSyntaxException.
     */
    @SerializedName("thank_you")
    private ShippingAddressThankYou thankYou;

    @SerializedName("updated_at")
    private String updatedAt;

    public Address getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public ShippingDevice getShippingDevice() {
        return shippingDevice;
    }

    public int getShippingDeviceId() {
        return shippingDeviceId;
    }

    public ShippingAddressThankYou getThankYou() {
        return thankYou;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShippingDevice(ShippingDevice shippingDevice) {
        this.shippingDevice = shippingDevice;
    }

    public void setShippingDeviceId(int shippingDeviceId) {
        this.shippingDeviceId = shippingDeviceId;
    }

    public void setThankYou(ShippingAddressThankYou thankYou) {
        this.thankYou = thankYou;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
