/*
 * Holds one blood-pressure reading, with systolic, diastolic and pulse, plus record metadata,
 * bound by Gson from snake_case keys. These fields are a subset of the combined profile
 * Measurement, with the same names and types, so the two can be mapped field by field.
 */
package edu.renvedex.eureka.pojos.profile.blood_pressures;

import com.google.gson.annotations.SerializedName;

public class Measurement {

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Boxed Integers keep absent readings as null. A fractional number such as 120.5 makes Gson
     * throw JsonSyntaxException instead of rounding it.
     */
    @SerializedName("diastolic")
    private Integer diastolic;

    @SerializedName("id")
    private Integer id;

    /**
     * meds is free text as sent. No format is enforced here.
     */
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
     * Timestamps stay raw strings, and ordering or filtering by them works on text, not on parsed
     * dates.
     */
    @SerializedName("taken_at")
    private String takenAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private Integer userId;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getDiastolic() {
        return diastolic;
    }

    public Integer getId() {
        return id;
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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Setters store values without validation, so any value, including null, is accepted.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiastolic(Integer diastolic) {
        this.diastolic = diastolic;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
