/*
 * Splits the profile measurements response into two lists keyed "basic" and "symptom-tracker", the
 * second holding ProfileTrackers from the studies package.
 */
package edu.renvedex.eureka.pojos.profile.profile_measurements;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.studies.profile_trackers.ProfileTrackers;

import java.util.ArrayList;

public class ProfileMeasurementsData {
    
    @SerializedName("basic")
    private ArrayList<ProfileMeasurement> basicMeasurements;
    
    /**
     * The key contains a hyphen, which no Java name can hold, so only this annotation maps it;
     * either list is null when its key is missing.
     */
    @SerializedName("symptom-tracker")
    private ArrayList<ProfileTrackers> profileTrackers;
    
    public ArrayList<ProfileMeasurement> getBasicMeasurements() {
        return basicMeasurements;
    }
    
    public ArrayList<ProfileTrackers> getProfileTrackers() {
        return profileTrackers;
    }
    
    public void setBasicMeasurements(ArrayList<ProfileMeasurement> basicMeasurements) {
        this.basicMeasurements = basicMeasurements;
    }
    
    public void setProfileTrackers(ArrayList<ProfileTrackers> profileTrackers) {
        this.profileTrackers = profileTrackers;
    }
    
}
