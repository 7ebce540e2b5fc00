/*
 * Holds four display Strings (footer, headline, image, text) nested under a ShippingDevice's
 * "metadata" key.
 */
package edu.renvedex.eureka.pojos.studies.shipping.addresses;

import com.google.gson.annotations.SerializedName;

public class Metadata {

    @SerializedName("footer")
    private String footer;

    @SerializedName("headline")
    private String headline;

    @SerializedName("image")
    private String image;

    @SerializedName("text")
    private String text;

    public String getFooter() {
        return footer;
    }

    public String getHeadline() {
        return headline;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    /**
     * This is the only setter. Headline, image and text are written solely by Gson's reflective
     * decoding, so after decoding they can only be read through this class.
     */
    public void setFooter(String footer) {
        this.footer = footer;
    }
}
