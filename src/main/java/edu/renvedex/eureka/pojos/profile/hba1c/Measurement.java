/*
 * Maps one reading from the hba1c endpoint onto fields through Gson's @SerializedName keys. Gson
 * fills the fields by reflection, so the setters serve only code that builds or edits a reading by
 * hand.
 */
package edu.renvedex.eureka.pojos.profile.hba1c;

import com.google.gson.annotations.SerializedName;

public class Measurement {
    @SerializedName("created_at")
    private String  createdAt;
    @SerializedName("id")
    private Integer id;
    @SerializedName("meds")
    private String  meds;
    @SerializedName("source")
    private String  source;
    @SerializedName("study_id")
    private Integer studyId;
    @SerializedName("taken_at")
    private String  takenAt;
    @SerializedName("updated_at")
    private String  updatedAt;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("value")
    private String  value;
    
    public String getCreatedAt() {
        return createdAt;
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
    
    public String getUpdatedAt() {
        return updatedAt;
    }
    
    public Integer getUserId() {
        return userId;
    }
    
    public String getValue() {
        return value;
    }
    
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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
    
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
    
    public void setUserId(Integer userId) {
        this.userId = userId;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
    
}
