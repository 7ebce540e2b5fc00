/*
 * Holds one cholesterol reading, with total, hdl, ldl and trigs, plus the fasting flag, unit and
 * record metadata, bound by Gson from snake_case keys. All of these fields also appear, with the
 * same types, in the combined profile Measurement. Each value is boxed or a String, so any key
 * absent from the JSON leaves its field null.
 */
package edu.renvedex.eureka.pojos.profile.cholesterols;

import com.google.gson.annotations.SerializedName;

public class Measurement {

    @SerializedName("created_at")
    private String createdAt;

    /**
     * fasting is text, not a Boolean, so values such as "true", "yes" or "1" are all stored
     * unchanged.
     */
    @SerializedName("fasting")
    private String fasting;

    /**
     * Lipid values must be whole JSON numbers. A value such as 45.5 makes Gson throw
     * JsonSyntaxException for the whole response, while a missing one stays null.
     */
    @SerializedName("hdl")
    private Integer hdl;

    @SerializedName("id")
    private Integer id;

    @SerializedName("ldl")
    private Integer ldl;

    @SerializedName("meds")
    private String meds;

    @SerializedName("source")
    private String source;

    @SerializedName("study_id")
    private Integer studyId;

    @SerializedName("taken_at")
    private String takenAt;

    /**
     * total is read as its own field and is not computed from hdl, ldl and trigs. A response may
     * send a total that differs from their sum.
     */
    @SerializedName("total")
    private Integer total;

    @SerializedName("trigs")
    private Integer trigs;

    /**
     * The single unit string covers the record. The integers hold no unit themselves, so a reading
     * of 5 and one of 200 can only be compared after checking this field.
     */
    @SerializedName("unit")
    private String unit;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private Integer userId;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFasting() {
        return fasting;
    }

    public Integer getHdl() {
        return hdl;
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

    public String getSource() {
        return source;
    }

    public Integer getStudyId() {
        return studyId;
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

    /**
     * Setters assign without checks, so any value, including null, is stored.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFasting(String fasting) {
        this.fasting = fasting;
    }

    public void setHdl(Integer hdl) {
        this.hdl = hdl;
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

    public void setSource(String source) {
        this.source = source;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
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

}
