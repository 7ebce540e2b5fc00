/*
 * Holds two text paragraphs decoded from the JSON keys "first_p" and "second_p", renamed to
 * firstParagraph and secondParagraph. It is the "thank_you" object of ShippingAddressResponse, and
 * either field is null if its key is absent.
 */
package edu.renvedex.eureka.pojos.studies.shipping.addresses;

import com.google.gson.annotations.SerializedName;

public class ShippingAddressThankYou {

    @SerializedName("first_p")
    private String firstParagraph;

    @SerializedName("second_p")
    private String secondParagraph;

    public String getFirstParagraph() {
        return firstParagraph;
    }

    public String getSecondParagraph() {
        return secondParagraph;
    }

    public void setFirstParagraph(String firstParagraph) {
        this.firstParagraph = firstParagraph;
    }

    public void setSecondParagraph(String secondParagraph) {
        this.secondParagraph = secondParagraph;
    }
}
