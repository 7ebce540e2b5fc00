/*
 * Holds one reading as Gson decodes it from a JSON object, with each snake_case key mapped to a
 * camelCase field by @SerializedName. Most readings are typed Object, so their Java class follows
 * the JSON: Double for numbers, String, Boolean, a Map or List for nested values, and null when
 * the key is missing or null. Only takenAt and unitsRepresentation have fixed types, and the
 * accessors just read or replace the raw fields.
 */
package edu.renvedex.eureka.pojos.studies.profile_measurements;

import com.google.gson.annotations.SerializedName;

public class LastMeasurement {

    /**
     * Check the runtime type before casting. A JSON 120 arrives as Double 120.0, so a cast to
     * Integer throws ClassCastException, and this holds for every Object field below.
     */
    @SerializedName("diastolic")
    private Object diastolic;

    @SerializedName("hdl")
    private Object hdl;

    @SerializedName("hip")
    private Object hip;

    @SerializedName("hip_unit")
    private Object hipUnit;

    @SerializedName("ldl")
    private Object ldl;

    @SerializedName("pulse")
    private Object pulse;

    @SerializedName("systolic")
    private Object systolic;

    /**
     * Gson reads this as a whole int. A fractional value, or one above 2147483647 such as
     * 1700000000000, makes the whole decode fail, while a missing key leaves null rather than 0.
     */
    @SerializedName("taken_at")
    private Integer takenAt;

    @SerializedName("total")
    private Object total;

    @SerializedName("trigs")
    private Object trigs;

    @SerializedName("unit")
    private Object unit;

    /**
     * A nested object whose String keys hip, total, value and waist match four of the untyped keys
     * here. It is null when the key is absent.
     */
    @SerializedName("units_representation")
    private UnitsRepresentation unitsRepresentation;

    @SerializedName("value")
    private Object value;

    @SerializedName("waist")
    private Object waist;

    @SerializedName("waist_unit")
    private Object waistUnit;

    public Object getDiastolic() {
        return diastolic;
    }

    public Object getHdl() {
        return hdl;
    }

    public Object getHip() {
        return hip;
    }

    public Object getHipUnit() {
        return hipUnit;
    }

    public Object getLdl() {
        return ldl;
    }

    public Object getPulse() {
        return pulse;
    }

    public Object getSystolic() {
        return systolic;
    }

    public Integer getTakenAt() {
        return takenAt;
    }

    public Object getTotal() {
        return total;
    }

    public Object getTrigs() {
        return trigs;
    }

    public Object getUnit() {
        return unit;
    }

    public UnitsRepresentation getUnitsRepresentation() {
        return unitsRepresentation;
    }

    public Object getValue() {
        return value;
    }

    public Object getWaist() {
        return waist;
    }

    public Object getWaistUnit() {
        return waistUnit;
    }

    public void setDiastolic(Object diastolic) {
        this.diastolic = diastolic;
    }

    public void setHdl(Object hdl) {
        this.hdl = hdl;
    }

    public void setHip(Object hip) {
        this.hip = hip;
    }

    public void setHipUnit(Object hipUnit) {
        this.hipUnit = hipUnit;
    }

    public void setLdl(Object ldl) {
        this.ldl = ldl;
    }

    public void setPulse(Object pulse) {
        this.pulse = pulse;
    }

    public void setSystolic(Object systolic) {
        this.systolic = systolic;
    }

    public void setTakenAt(Integer takenAt) {
        this.takenAt = takenAt;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public void setTrigs(Object trigs) {
        this.trigs = trigs;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public void setUnitsRepresentation(UnitsRepresentation unitsRepresentation) {
        this.unitsRepresentation = unitsRepresentation;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setWaist(Object waist) {
        this.waist = waist;
    }

    public void setWaistUnit(Object waistUnit) {
        this.waistUnit = waistUnit;
    }
}
