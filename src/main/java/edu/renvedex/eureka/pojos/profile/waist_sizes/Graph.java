/*
 * Holds the chart description that comes with the waist size measurements: the key for the
 * horizontal axis and the list of keys plotted against it. Gson fills both fields from JSON.
 */
package edu.renvedex.eureka.pojos.profile.waist_sizes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Graph {

    @SerializedName(value = "x_field")
    private String xField;
    /**
     * The explicit null is the same as the default, so the list stays null unless the JSON has a
     * "y_fields" key.
     */
    @SerializedName(value = "y_fields")
    private List<String> yFields = null;

    public String getXField() {
        return xField;
    }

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
