/*
 * Holds the optional "afib" flag nested under "extra_attributes" in TrackerInfo; it reads as null
 * when absent.
 */
package edu.renvedex.eureka.pojos.profile.symptom_trackers;

import com.google.gson.annotations.SerializedName;

public class ExtraAttributes {
    
    @SerializedName("afib")
    private Boolean afib;
    
    public Boolean getAfib() {
        return afib;
    }
    
    public void setAfib(Boolean afib) {
        this.afib = afib;
    }
    
}
