package edu.renvedex.eureka.pojos.studies.profile_trackers;

import com.google.gson.annotations.SerializedName;

/**
 * One symptom tracker of the profile measurements, with the answer last given for it.
 */
public class ProfileTrackers {

    @SerializedName("name")
    private String name;
    @SerializedName("slug")
    private String slug;
    @SerializedName("last_measurement")
    private SymptomLastMeasurement lastMeasurement;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public SymptomLastMeasurement getLastMeasurement() {
        return lastMeasurement;
    }
}
