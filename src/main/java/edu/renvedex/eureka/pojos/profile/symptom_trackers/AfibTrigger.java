/*
 * One id and trigger text pair, as Gson reads an entry of the "afibs" list in AfibTriggers.
 */
package edu.renvedex.eureka.pojos.profile.symptom_trackers;

import com.google.gson.annotations.SerializedName;

public class AfibTrigger {
    
    @SerializedName("id")
    private int id;
    @SerializedName("trigger")
    private String trigger;
    
    public int getId() {
        return id;
    }
    
    public String getTrigger() {
        return trigger;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }
    
}
