package edu.renvedex.eureka.pojos.profile.weights;

import d9.b_2;

import java.util.List;

/**
 * Same shape as the waist size Graph but a separate type. A change to one is not picked up by the
 * other.
 */
public class Graph {

    @b_2(value = "x_field")
    private String xField;
    @b_2(value = "y_fields")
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
