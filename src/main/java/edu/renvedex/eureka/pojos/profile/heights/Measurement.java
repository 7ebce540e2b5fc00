package edu.renvedex.eureka.pojos.profile.heights;

import d9.JsonField;

/**
 * Unlike the hba1c Measurement, this one carries a unit and has no meds field.
 */
public class Measurement {
    
    @JsonField("created_at")
    private String  createdAt;
    @JsonField("id")
    private Integer id;
    @JsonField("source")
    private String  source;
    @JsonField("study_id")
    private Integer studyId;
    @JsonField("taken_at")
    private String  takenAt;
    /**
     * Unit sits on each measurement, so two entries in one list may use different units.
     */
    @JsonField("unit")
    private String  unit;
    @JsonField("updated_at")
    private String  updatedAt;
    @JsonField("user_id")
    private Integer userId;
    /**
     * Value is an Integer here but a String in the hba1c Measurement, so code that handles both
     * kinds must convert.
     */
    @JsonField("value")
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
