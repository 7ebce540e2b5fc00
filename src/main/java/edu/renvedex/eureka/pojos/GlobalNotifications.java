/*
 * Holds three notification opt-in flags that Gson maps from snake_case JSON keys onto camelCase
 * fields, read and changed through plain getters and setters.
 */
package edu.renvedex.eureka.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are boxed Booleans, so a key missing from the JSON leaves null rather than false, and
 * callers must check for null before unboxing.
 */
public class GlobalNotifications {
    @SerializedName("allow_new_features_notifications")
    private Boolean allowNewFeaturesNotifications;
    @SerializedName("allow_new_studies_notifications")
    private Boolean allowNewStudiesNotifications;
    @SerializedName("allow_notifications")
    private Boolean allowNotifications;

    /**
     * Gson uses this no-argument constructor when it builds instances.
     */
    public GlobalNotifications() { }

    public Boolean getAllowNewFeaturesNotifications() {
        return allowNewFeaturesNotifications;
    }

    public Boolean getAllowNewStudiesNotifications() {
        return allowNewStudiesNotifications;
    }

    public Boolean getAllowNotifications() {
        return allowNotifications;
    }

    public void setAllowNewFeaturesNotifications(Boolean allowNewFeaturesNotifications) {
        this.allowNewFeaturesNotifications = allowNewFeaturesNotifications;
    }

    public void setAllowNewStudiesNotifications(Boolean allowNewStudiesNotifications) {
        this.allowNewStudiesNotifications = allowNewStudiesNotifications;
    }

    public void setAllowNotifications(Boolean allowNotifications) {
        this.allowNotifications = allowNotifications;
    }
}
