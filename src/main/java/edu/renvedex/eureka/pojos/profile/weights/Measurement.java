/*
 * Mirrors one weight reading as Gson reads it from JSON, with one numeric value and its unit
 * string. Each field is bound to a snake_case key by its annotation. The getters and setters pass
 * values through without parsing or checks, so timestamps stay as received.
 */
package edu.renvedex.eureka.pojos.profile.weights;

import com.google.gson.annotations.SerializedName;

public class Measurement {

    @SerializedName(value = "created_at")
    private String createdAt;
    /**
     * All numbers are wrapper types, so any key missing from the JSON leaves its field null, and
     * unboxing it throws.
     */
    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "source")
    private String source;
    @SerializedName(value = "study_id")
    private Integer studyId;
    @SerializedName(value = "taken_at")
    private String takenAt;
    /**
     * The unit is kept beside the value and never applied. A value of 72 means nothing until read
     * together with this string.
     */
    @SerializedName(value = "unit")
    private String unit;
    @SerializedName(value = "updated_at")
    private String updatedAt;
    @SerializedName(value = "user_id")
    private Integer userId;
    /**
     * Integer holds whole numbers only. Any fraction would have to be carried elsewhere, since no
     * rounding happens in this class.
     */
    @SerializedName(value = "value")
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
