/*
 * Has the same shape as the hba1c Graph but is a separate class, so code must import this
 * package's Graph to pair it with ProfileHeightsGETResponse.
 */
package edu.renvedex.eureka.pojos.profile.heights;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Graph {
    @SerializedName("x_field")
    private String xField;
    @SerializedName("y_fields")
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
