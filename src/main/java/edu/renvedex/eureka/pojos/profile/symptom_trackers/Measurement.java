package edu.renvedex.eureka.pojos.profile.symptom_trackers;

import d9.JsonField;

/**
 * Shares its simple name with the hba1c and heights Measurement classes; imports must name this
 * package.
 */
public class Measurement {
    
    @JsonField("date")
    private String date;
    @JsonField("tracker_info")
    private TrackerInfo trackerInfo;
    
    public String getDate() {
        return date;
    }
    
    public TrackerInfo getTrackerInfo() {
        return trackerInfo;
    }
    
    public void setDate(String date) {
        this.date = date;
    }
    
    public void setTrackerInfo(TrackerInfo trackerInfo) {
        this.trackerInfo = trackerInfo;
    }
    
}
