package edu.renvedex.eureka.pojos.profile.symptom_trackers;

import d9.JsonField;

public class ExtraAttributes {
    
    /**
     * Boxed, so null is a third state besides true and false.
     */
    @JsonField("afib")
    private Boolean afib;
    
    public Boolean getAfib() {
        return afib;
    }
    
    public void setAfib(Boolean afib) {
        this.afib = afib;
    }
    
}
