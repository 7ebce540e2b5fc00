/*
 * Holds the chart settings sent with glucose data: xField is one string and yFields is a list of
 * strings, bound by Gson from x_field and y_fields. Its shape matches the other two Graph classes.
 */
package edu.renvedex.eureka.pojos.profile.glucose_levels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Graph {

    @SerializedName("x_field")
    private String xField;

    /**
     * The explicit null equals the default. A missing y_fields key leaves null, while an empty
     * array gives an empty list.
     */
    @SerializedName("y_fields")
    private List<String> yFields = null;

    public String getXField() {
        return xField;
    }

    /**
     * The caller gets the stored list itself, so changes to it show in this Graph.
     */
    public List<String> getYFields() {
        return yFields;
    }

    public void setXField(String xField) {
        this.xField = xField;
    }

    public void setYFields(List<String> yFields) {
        this.yFields = yFields;
    }

}
