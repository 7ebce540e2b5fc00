package edu.renvedex.eureka.pojos.profile.hba1c;

import d9.JsonField;

/**
 * Timestamps stay as plain strings; nothing here parses them or checks their format.
 */
public class Measurement {
    @JsonField("created_at")
    private String  createdAt;
    /**
     * Boxed Integer ids read null when unset, and unboxing one into an int throws
     * NullPointerException.
     */
    @JsonField("id")
    private Integer id;
    @JsonField("meds")
    private String  meds;
    @JsonField("source")
    private String  source;
    @JsonField("study_id")
    private Integer studyId;
    @JsonField("taken_at")
    private String  takenAt;
    @JsonField("updated_at")
    private String  updatedAt;
    @JsonField("user_id")
    private Integer userId;
    /**
     * Value is a String here but an Integer in the heights Measurement, so code that handles both
     * kinds must convert.
     */
    @JsonField("value")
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
