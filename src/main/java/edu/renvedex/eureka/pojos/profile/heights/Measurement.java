/*
 * Maps one reading from the heights endpoint. Unlike the hba1c reading it has a "unit" key and no
 * "meds" key, and its value is a whole number. Gson sets the fields by reflection, so the setters
 * matter only for hand-built objects.
 */
package edu.renvedex.eureka.pojos.profile.heights;

import com.google.gson.annotations.SerializedName;

public class Measurement {
    
    @SerializedName("created_at")
    private String  createdAt;
    @SerializedName("id")
    private Integer id;
    @SerializedName("source")
    private String  source;
    @SerializedName("study_id")
    private Integer studyId;
    @SerializedName("taken_at")
    private String  takenAt;
    @SerializedName("unit")
    private String  unit;
    @SerializedName("updated_at")
    private String  updatedAt;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("value")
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
