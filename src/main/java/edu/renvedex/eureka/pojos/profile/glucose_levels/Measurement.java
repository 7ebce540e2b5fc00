/*
 * Holds one glucose reading as a single integer value with its unit and fasting text, plus record
 * metadata, bound by Gson from snake_case keys. All of these fields also appear, with the same
 * types, in the combined profile Measurement.
 */
package edu.renvedex.eureka.pojos.profile.glucose_levels;

import com.google.gson.annotations.SerializedName;

public class Measurement {

    @SerializedName("created_at")
    private String createdAt;

    /**
     * This is a String, not a Boolean, so whatever the JSON sends is kept and must be interpreted
     * by callers.
     */
    @SerializedName("fasting")
    private String fasting;

    @SerializedName("id")
    private Integer id;

    @SerializedName("meds")
    private String meds;

    @SerializedName("source")
    private String source;

    @SerializedName("study_id")
    private Integer studyId;

    @SerializedName("taken_at")
    private String takenAt;

    /**
     * The unit string gives meaning to value. The same number stands for different levels under
     * different units, so compare readings only when their units match.
     */
    @SerializedName("unit")
    private String unit;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private Integer userId;

    /**
     * value must be a whole JSON number. A value such as 5.6 makes Gson throw JsonSyntaxException,
     * and a missing key leaves null.
     */
    @SerializedName("value")
    private Integer value;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFasting() {
        return fasting;
    }

    public Integer getId() {
        return id;
    }

    public String getMeds() {
        return meds;
    }

    public String getSource() {
        return source;
    }

    public Integer getStudyId() {
        return studyId;
    }

    public String getTakenAt() {
        return takenAt;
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

    /**
     * Setters assign without validation, so null and any integer are accepted.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFasting(String fasting) {
        this.fasting = fasting;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMeds(String meds) {
        this.meds = meds;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
    }

    public void setTakenAt(String takenAt) {
        this.takenAt = takenAt;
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

}
