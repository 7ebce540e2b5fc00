package edu.renvedex.eureka.pojos.profile.weights;

import d9.b_2;

/**
 * One weight reading. It has a single value with one unit, unlike waist sizes, which carry hip and
 * waist with separate units. value is an Integer, so it is null when absent and holds no fraction.
 */
public class Measurement {

    @b_2(value = "created_at")
    private String createdAt;
    @b_2(value = "id")
    private Integer id;
    @b_2(value = "source")
    private String source;
    @b_2(value = "study_id")
    private Integer studyId;
    @b_2(value = "taken_at")
    private String takenAt;
    @b_2(value = "unit")
    private String unit;
    @b_2(value = "updated_at")
    private String updatedAt;
    @b_2(value = "user_id")
    private Integer userId;
    @b_2(value = "value")
    private Integer value;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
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

    public void setId(Integer id) {
        this.id = id;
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
