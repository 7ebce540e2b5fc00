/*
 * One dated tracker entry: a date string and the nested TrackerInfo. This is a third class named
 * Measurement, distinct from the hba1c and heights ones.
 */
package edu.renvedex.eureka.pojos.profile.symptom_trackers;

import com.google.gson.annotations.SerializedName;

public class Measurement {
    
    @SerializedName("date")
    private String date;
    @SerializedName("tracker_info")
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
