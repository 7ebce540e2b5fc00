/*
 * Describes a shipping device with Strings for instructions, a thank-you message and tracking
 * details, plus a nested Metadata object. Gson fills all four fields by reflection. Metadata has
 * no setter, so callers can read it but cannot replace it through this class.
 */
package edu.renvedex.eureka.pojos.studies.shipping.addresses;

import com.google.gson.annotations.SerializedName;

public class ShippingDevice {

    @SerializedName("instructions")
    private String instructions;

    @SerializedName("metadata")
    private Metadata metadata;

    /**
     * A plain String here, unlike the object-valued "thank_you" of ShippingAddressResponse, so a
     * JSON object under this key fails decoding.
     */
    @SerializedName("thank_you")
    private String thankYou;

    @SerializedName("tracking_details")
    private String trackingDetails;

    public String getInstructions() {
        return instructions;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getThankYou() {
        return thankYou;
    }

    public String getTrackingDetails() {
        return trackingDetails;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setThankYou(String thankYou) {
        this.thankYou = thankYou;
    }

    public void setTrackingDetails(String trackingDetails) {
        this.trackingDetails = trackingDetails;
    }
}
