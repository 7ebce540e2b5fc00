/*
 * One step count sample, built by the constructor from its start and end time strings, distance,
 * count value and unit. Gson writes it under the camelCase keys in the annotations, and
 * StepCountReport carries these samples in its values list.
 */
package edu.renvedex.eureka.pojos.samsung.health;

import com.google.gson.annotations.SerializedName;

public class StepCountData {

    /**
     * Samsung Step Count properties
     */
    @SerializedName(value = "startDate")
    private String startDate;
    @SerializedName(value = "endDate")
    private String endDate;
    /**
     * These are primitives, unlike the profile measurements, so they never hold null. A sample
     * built with a count of 0 is indistinguishable from one with no count.
     */
    @SerializedName(value = "distance")
    private float distance;
    @SerializedName(value = "value")
    private int value;
    @SerializedName(value = "unit")
    private String unit;

    /**
     * The constructor stores its arguments without checks. The date strings keep whatever format
     * the caller built, and the unit is free text.
     */
    public StepCountData(String startDate, String endDate, float distance, int value, String unit) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.distance = distance;
        this.value = value;
        this.unit = unit;
    }

    /**
     * Getter methods
     */
    public float getDistance() {
        return distance;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUnit() {
        return unit;
    }

    public int getValue() {
        return value;
    }

    /**
     * Setter methods
     */

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
