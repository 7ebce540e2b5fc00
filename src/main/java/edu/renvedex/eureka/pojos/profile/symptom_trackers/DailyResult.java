/*
 * One day's entry from "daily_results" in IstopAfibResults: a date string and three flags.
 */
package edu.renvedex.eureka.pojos.profile.symptom_trackers;

import com.google.gson.annotations.SerializedName;

public class DailyResult {
    
    /**
     * Boxed Boolean, so each flag has three states: true, false, or null when the key is missing
     * or null; testing with if (getAfib()) throws NullPointerException on null.
     */
    @SerializedName("afib")
    private Boolean      afib;
    @SerializedName("answer")
    private Boolean      answer;
    @SerializedName("date")
    private String       date;
    @SerializedName("on")
    private Boolean      on;
    
    public Boolean getAfib() {
        return afib;
    }
    
    public Boolean getAnswer() {
        return answer;
    }
    
    public String getDate() {
        return date;
    }
    
    public Boolean getOn() {
        return on;
    }
    
    public void setAfib(Boolean afib) {
        this.afib = afib;
    }
    
    public void setAnswer(Boolean answer) {
        this.answer = answer;
    }
    
    public void setDate(String date) {
        this.date = date;
    }
    
    public void setOn(Boolean on) {
        this.on = on;
    }
    
}
