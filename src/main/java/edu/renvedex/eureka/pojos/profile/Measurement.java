/*
 * Holds one health measurement record that Gson maps from snake_case JSON keys into camelCase
 * fields through SerializedName. Its fields are all those of the blood-pressure, cholesterol and
 * glucose Measurement classes in the sibling packages, plus hip and waist readings with their own
 * unit strings, so one class can hold any of those record kinds. Fields missing from the JSON stay
 * null, because every field is a boxed type or a String. Gson binds by field name and annotation,
 * not by the getters and setters, so renaming an accessor does not change the JSON mapping.
 */
package edu.renvedex.eureka.pojos.profile;

import com.google.gson.annotations.SerializedName;

public class Measurement {

    /**
     * Timestamps are kept as raw strings with no parsing, so any format the JSON sends is stored
     * unchecked and comparing two values compares text.
     */
    @SerializedName("created_at")
    private String createdAt;

    /**
     * Integer fields read whole JSON numbers only. A value such as 80.5 makes Gson throw
     * JsonSyntaxException for the whole record, while an absent key leaves null rather than 0.
     */
    @SerializedName("diastolic")
    private Integer diastolic;

    /**
     * This is a String, not a Boolean, so whatever text or quoted value the JSON sends is kept as
     * is and callers must interpret it.
     */
    @SerializedName("fasting")
    private String fasting;

    @SerializedName("hdl")
    private Integer hdl;

    /**
     * The hip number carries no unit of its own. Read it together with hipUnit, because 90 means
     * different sizes depending on that string.
     */
    @SerializedName("hip")
    private Integer hip;

    @SerializedName("hip_unit")
    private String hipUnit;

    /**
     * This is the record's own identifier, distinct from userId and studyId, which link the record
     * to other entities.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("ldl")
    private Integer ldl;

    @SerializedName("meds")
    private String meds;

    @SerializedName("pulse")
    private Integer pulse;

    @SerializedName("source")
    private String source;

    @SerializedName("study_id")
    private Integer studyId;

    @SerializedName("systolic")
    private Integer systolic;

    /**
     * takenAt is separate from createdAt and updatedAt, so the moment of the reading and the
     * moment the record was stored can differ.
     */
    @SerializedName("taken_at")
    private String takenAt;

    @SerializedName("total")
    private Integer total;

    @SerializedName("trigs")
    private Integer trigs;

    /**
     * unit is one string for the record as a whole. It is separate from hipUnit and waistUnit, so
     * the hip and waist values are not governed by it.
     */
    @SerializedName("unit")
    private String unit;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private Integer userId;

    /**
     * value is a single integer field beside the named readings, such as systolic or hdl. Records
     * of different kinds can fill different subsets and leave the rest null.
     */
    @SerializedName("value")
    private Integer value;

    @SerializedName("waist")
    private Integer waist;

    @SerializedName("waist_unit")
    private String waistUnit;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getDiastolic() {
        return diastolic;
    }

    public String getFasting() {
        return fasting;
    }

    public Integer getHdl() {
        return hdl;
    }

    public Integer getHip() {
        return hip;
    }

    public String getHipUnit() {
        return hipUnit;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLdl() {
        return ldl;
    }

    public String getMeds() {
        return meds;
    }

    public Integer getPulse() {
        return pulse;
    }

    public String getSource() {
        return source;
    }

    public Integer getStudyId() {
        return studyId;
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

    public String getUnit() {
        return unit;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getValue() {
        return value;
    }

    public Integer getWaist() {
        return waist;
    }

    public String getWaistUnit() {
        return waistUnit;
    }

    /**
     * Setters only assign, with no checks, so null or any integer is accepted and a record built
     * in code may mix fields from different measurement kinds.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiastolic(Integer diastolic) {
        this.diastolic = diastolic;
    }

    public void setFasting(String fasting) {
        this.fasting = fasting;
    }

    public void setHdl(Integer hdl) {
        this.hdl = hdl;
    }

    public void setHip(Integer hip) {
        this.hip = hip;
    }

    public void setHipUnit(String hipUnit) {
        this.hipUnit = hipUnit;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLdl(Integer ldl) {
        this.ldl = ldl;
    }

    public void setMeds(String meds) {
        this.meds = meds;
    }

    public void setPulse(Integer pulse) {
        this.pulse = pulse;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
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

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public void setWaist(Integer waist) {
        this.waist = waist;
    }

    public void setWaistUnit(String waistUnit) {
        this.waistUnit = waistUnit;
    }

}
