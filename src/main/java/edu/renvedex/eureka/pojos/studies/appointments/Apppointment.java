/*
 * Gson-mapped appointment record: two timestamps kept as the raw strings from JSON and a nested
 * Location object, with plain getters and setters and no checks.
 */
package edu.renvedex.eureka.pojos.studies.appointments;

import com.google.gson.annotations.SerializedName;

public class Apppointment {

    /**
     * Timestamps stay unparsed here, so any formatting or comparison must parse them first.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("location")
    private Location location;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDateTime() {
        return dateTime;
    }

    public Location getLocation() {
        return location;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
