/*
 * Gson-mapped gradient: a list of color strings and a direction string, each read from the JSON
 * key of the same name.
 */
package edu.renvedex.eureka.pojos.studies;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Gradient {

    @SerializedName("colors")
    private List<String> colors = null;

    @SerializedName("direction")
    private String direction;

    public List<String> getColors() {
        return colors;
    }

    public String getDirection() {
        return direction;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

}
