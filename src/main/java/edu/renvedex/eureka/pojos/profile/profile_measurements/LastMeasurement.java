/*
 * Holds the latest reading for one profile measurement, as Gson fills it from "last_measurement".
 * One class covers several kinds of reading, so any key the server leaves out stays null, and
 * callers must null-check each getter before unboxing.
 */
package edu.renvedex.eureka.pojos.profile.profile_measurements;

import com.google.gson.annotations.SerializedName;

public class LastMeasurement {
    
    /**
     * Every numeric key is a boxed Integer: a missing or null key gives null, and a fractional
     * number makes Gson fail on the whole response.
     */
    @SerializedName("diastolic")
    private Integer diastolic;
    @SerializedName("hdl")
    private Integer hdl;
    @SerializedName("hip")
    private Integer hip;
    @SerializedName("ldl")
    private Integer ldl;
    @SerializedName("pulse")
    private Integer pulse;
    @SerializedName("systolic")
    private Integer systolic;
    @SerializedName("taken_at")
    private String  takenAt;
    @SerializedName("total")
    private Integer total;
    @SerializedName("trigs")
    private Integer trigs;
    @SerializedName("value")
    private Integer value;
    @SerializedName("values_formatted")
    private String  valuesFormatted;
    @SerializedName("waist")
    private Integer waist;
    
    /**
     * Unboxing a null result throws NullPointerException, for example int d = getDiastolic() when
     * "diastolic" was absent.
     */
    public Integer getDiastolic() {
        return diastolic;
    }
    
    public Integer getHdl() {
        return hdl;
    }
    
    public Integer getHip() {
        return hip;
    }
    
    public Integer getLdl() {
        return ldl;
    }
    
    public Integer getPulse() {
        return pulse;
    }
    
    public Integer getSystolic() {
        return systolic;
    }
    
    public String getTakenAt() {
        return takenAt;
    }
    
    public Integer getTotal() {
        return total;
    }
    
    public Integer getTrigs() {
        return trigs;
    }
    
    public Integer getValue() {
        return value;
    }
    
    public String getValuesFormatted() {
        return valuesFormatted;
    }
    
    public Integer getWaist() {
        return waist;
    }
    
    public void setDiastolic(Integer diastolic) {
        this.diastolic = diastolic;
    }
    
    public void setHdl(Integer hdl) {
        this.hdl = hdl;
    }
    
    public void setHip(Integer hip) {
        this.hip = hip;
    }
    
    public void setLdl(Integer ldl) {
        this.ldl = ldl;
    }
    
    public void setPulse(Integer pulse) {
        this.pulse = pulse;
    }
    
    public void setSystolic(Integer systolic) {
        this.systolic = systolic;
    }
    
    public void setTakenAt(String takenAt) {
        this.takenAt = takenAt;
    }
    
    public void setTotal(Integer total) {
        this.total = total;
    }
    
    public void setTrigs(Integer trigs) {
        this.trigs = trigs;
    }
    
    public void setValue(Integer value) {
        this.value = value;
    }
    
    public void setValuesFormatted(String valuesFormatted) {
        this.valuesFormatted = valuesFormatted;
    }
    
    public void setWaist(Integer waist) {
        this.waist = waist;
    }
    
}
