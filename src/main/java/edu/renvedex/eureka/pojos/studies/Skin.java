package edu.renvedex.eureka.pojos.studies;

import d9.JsonKey;

/**
 * Holds a plain color, an image string and an optional AdvancedColor; any of the three may be
 * null.
 */
public class Skin {

    @JsonKey("advanced_color")
    private AdvancedColor advancedColor;

    @JsonKey("color")
    private String color;

    @JsonKey("image")
    private String image;

    public AdvancedColor getAdvancedColor() {
        return advancedColor;
    }

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    public void setAdvancedColor(AdvancedColor advancedColor) {
        this.advancedColor = advancedColor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
