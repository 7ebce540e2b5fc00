/*
 * Wraps the "afibs" array of AfibTrigger entries; the list is null when the key is absent and
 * empty for an empty array.
 */
package edu.renvedex.eureka.pojos.profile.symptom_trackers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AfibTriggers {
    
    @SerializedName("afibs")
    private List<AfibTrigger> afibs;
    
    public List<AfibTrigger> getAfibs() {
        return afibs;
    }
    
    public void setAfibs(List<AfibTrigger> afibs) {
        this.afibs = afibs;
    }
    
}
