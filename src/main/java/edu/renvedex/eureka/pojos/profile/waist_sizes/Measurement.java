/*
 * Mirrors one waist and hip reading as Gson reads it from JSON, with each field bound to a
 * snake_case key through its annotation. The getters and setters only pass values through. Nothing
 * is parsed, converted or checked, so timestamps stay strings and each unit travels beside its
 * number.
 */
package edu.renvedex.eureka.pojos.profile.waist_sizes;

import com.google.gson.annotations.SerializedName;

public class Measurement {

    /**
     * All three timestamps are kept exactly as received. Turning them into dates is left to
     * callers, and a malformed value is not caught here.
     */
    @SerializedName(value = "created_at")
    private String createdAt;
    /**
     * Wrapper Integer rather than int means a key that is missing or null in the JSON leaves the
     * field null, so callers must check before unboxing or comparing numerically.
     */
    @SerializedName(value = "hip")
    private Integer hip;
    /**
     * The unit is stored apart from its value and is never applied here. A hip of 90 and a waist
     * of 80 are compared correctly only after a caller checks that hipUnit and waistUnit match.
     */
    @SerializedName(value = "hip_unit")
    private String hipUnit;
    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "source")
    private String source;
    /**
     * The study and user ids are plain numbers with no link to other objects. A reading without
     * them keeps null.
     */
    @SerializedName(value = "study_id")
    private Integer studyId;
    @SerializedName(value = "taken_at")
    private String takenAt;
    @SerializedName(value = "updated_at")
    private String updatedAt;
    @SerializedName(value = "user_id")
    private Integer userId;
    @SerializedName(value = "waist")
    private Integer waist;
    @SerializedName(value = "waist_unit")
    private String waistUnit;

    public String getCreatedAt() {
        return createdAt;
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

    public String getSource() {
        return source;
    }

    public Integer getStudyId() {
        return studyId;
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

    public Integer getWaist() {
        return waist;
    }

    public String getWaistUnit() {
        return waistUnit;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public void setSource(String source) {
        this.source = source;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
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

    public void setWaist(Integer waist) {
        this.waist = waist;
    }

    public void setWaistUnit(String waistUnit) {
        this.waistUnit = waistUnit;
    }
}
