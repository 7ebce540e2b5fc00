package edu.renvedex.eureka.pojos.studies;

import d9.JsonKey;

/**
 * Header, icon and paragraph strings, each null until set; no field is checked or given a default.
 */
public class NoEligible {

    @JsonKey("header")
    private String header;

    @JsonKey("icon")
    private String icon;

    @JsonKey("paragraph")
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
