/*
 * The tracker details nested in a symptom Measurement: an answer, an id, a time string and an
 * ExtraAttributes object.
 */
package edu.renvedex.eureka.pojos.profile.symptom_trackers;

import com.google.gson.annotations.SerializedName;

public class TrackerInfo {
    
    @SerializedName("answer")
    private String answer;
    @SerializedName("extra_attributes")
    private ExtraAttributes extraAttributes;
    @SerializedName("id")
    private Integer id;
    @SerializedName("taken_at")
    private String takenAt;
    
    public String getAnswer() {
        return answer;
    }
    
    public ExtraAttributes getExtraAttributes() {
        return extraAttributes;
    }
    
    public Integer getId() {
        return id;
    }
    
    public String getTakenAt() {
        return takenAt;
    }
    
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    
    public void setExtraAttributes(ExtraAttributes extraAttributes) {
        this.extraAttributes = extraAttributes;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public void setTakenAt(String takenAt) {
        this.takenAt = takenAt;
    }
    
}
