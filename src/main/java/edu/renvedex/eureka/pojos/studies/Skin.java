/*
 * Gson-mapped look of a study: a simple color string, an image string, and an AdvancedColor that
 * can carry a gradient instead of one color.
 */
package edu.renvedex.eureka.pojos.studies;

import com.google.gson.annotations.SerializedName;

public class Skin {

    /**
     * The annotation fixes the snake_case key advanced_color, so renaming the Java field does not
     * change the JSON mapping.
     */
    @SerializedName("advanced_color")
    private AdvancedColor advancedColor;

    @SerializedName("color")
    private String color;

    @SerializedName("image")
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
