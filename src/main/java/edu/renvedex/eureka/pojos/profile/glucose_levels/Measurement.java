package edu.renvedex.eureka.pojos.profile.glucose_levels;

import d9.JsonField;

/**
 * Glucose subset of the profile Measurement fields. It shares its simple name with the other
 * Measurement classes, so imports must pick the right package.
 */
public class Measurement {

    @JsonField("created_at")
    private String createdAt;

    /**
     * fasting is a string, not a boolean.
     */
    @JsonField("fasting")
    private String fasting;

    @JsonField("id")
    private Integer id;

    @JsonField("meds")
    private String meds;

    @JsonField("source")
    private String source;

    @JsonField("study_id")
    private Integer studyId;

    /**
     * Timestamps stay unparsed strings.
     */
    @JsonField("taken_at")
    private String takenAt;

    @JsonField("unit")
    private String unit;

    @JsonField("updated_at")
    private String updatedAt;

    @JsonField("user_id")
    private Integer userId;

    /**
     * value is a boxed Integer: it is null when absent and cannot hold fractions. unit is kept
     * apart as text.
     */
    @JsonField("value")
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
