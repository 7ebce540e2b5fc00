/*
 * Holds a named, categorized entry from JSON, with its latest reading nested as a LastMeasurement
 * that Gson builds from the "last_measurement" object. Gson sets the fields by reflection, and the
 * getters and setters only read or replace them.
 */
package edu.renvedex.eureka.pojos.studies.profile_measurements;

import com.google.gson.annotations.SerializedName;

public class ProfileMeasurement {

    @SerializedName("category")
    private String category;

    /**
     * Untyped, so its Java class follows the JSON value: String, Double, Map, List or null.
     */
    @SerializedName("icon")
    private Object icon;

    /**
     * Null when the entry has no "last_measurement" key, so check for null before reading its
     * values.
     */
    @SerializedName("last_measurement")
    private LastMeasurement lastMeasurement;

    @SerializedName("name")
    private String name;

    public String getCategory() {
        return category;
    }

    public Object getIcon() {
        return icon;
    }

    public LastMeasurement getLastMeasurement() {
        return lastMeasurement;
    }

    public String getName() {
        return name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setLastMeasurement(LastMeasurement lastMeasurement) {
        this.lastMeasurement = lastMeasurement;
    }

    public void setName(String name) {
        this.name = name;
    }
}
