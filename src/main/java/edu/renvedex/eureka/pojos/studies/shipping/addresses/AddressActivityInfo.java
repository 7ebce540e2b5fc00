package edu.renvedex.eureka.pojos.studies.shipping.addresses;

import com.google.gson.annotations.SerializedName;

/**
 * The title and text shown above a study's shipping address list.
 */
public class AddressActivityInfo {

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
