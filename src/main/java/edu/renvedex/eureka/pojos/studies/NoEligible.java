/*
 * Gson-mapped text block made of a header, an icon reference and a paragraph. Each is filled from
 * the JSON key of the same name and stays null when that key is absent.
 */
package edu.renvedex.eureka.pojos.studies;

import com.google.gson.annotations.SerializedName;

public class NoEligible {

    @SerializedName("header")
    private String header;

    @SerializedName("icon")
    private String icon;

    @SerializedName("paragraph")
    private String paragraph;

    public String getHeader() {
        return header;
    }

    public String getIcon() {
        return icon;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

}
