/*
 * Carries four String labels decoded from a "units_representation" object, one for each key that
 * LastMeasurement also holds as an untyped reading (hip, total, value, waist). It is reached
 * through LastMeasurement.getUnitsRepresentation, and any key missing from the JSON leaves its
 * field null.
 */
package edu.renvedex.eureka.pojos.studies.profile_measurements;

import com.google.gson.annotations.SerializedName;

public class UnitsRepresentation {

    @SerializedName("hip")
    private String hip;

    @SerializedName("total")
    private String total;

    @SerializedName("value")
    private String value;

    @SerializedName("waist")
    private String waist;

    public String getHip() {
        return hip;
    }

    public String getTotal() {
        return total;
    }

    public String getValue() {
        return value;
    }

    public String getWaist() {
        return waist;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }
}
