/*
 * Gson target for one user's membership in a study: notification and sharing flags, consent, an
 * id, a joined-since string, a status and the nested Study. Every field is a wrapper or object
 * type, so a key missing from the JSON leaves null, and code that tests a flag must deal with null
 * before unboxing it. Unlike Study, it has no Parcelable support.
 */
package edu.renvedex.eureka.pojos.users.studies;

import com.google.gson.annotations.SerializedName;

public class Enrollment {

    @SerializedName("allow_new_features_notifications")
    private Boolean allowNewFeaturesNotifications;
    @SerializedName("allow_new_studies_notifications")
    private Boolean allowNewStudiesNotifications;
    @SerializedName("allow_notifications")
    private Boolean allowNotifications;
    @SerializedName("anonym_identity")
    private Boolean anonymIdentity;
    /**
     * Null, true and false are three distinct states here; Boolean.TRUE.equals(getConsented())
     * treats null as false.
     */
    @SerializedName("consented")
    private Boolean consented;
    /**
     * Boxed id that is null when absent; compare two ids with equals, since == on Integer objects
     * compares references.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Kept as the raw JSON string; no parsing into a date happens here.
     */
    @SerializedName("joined_since")
    private String joinedSince;
    @SerializedName("notifications_active")
    private Boolean notificationsActive;
    @SerializedName("share_data")
    private Boolean shareData;
    /**
     * A plain string; no set of allowed values is checked here.
     */
    @SerializedName("status")
    private String status;
    /**
     * Deserialized with Study's own field mappings, including its causes list.
     */
    @SerializedName("study")
    private Study study;

    public Boolean getAllowNewFeaturesNotifications() {
        return allowNewFeaturesNotifications;
    }

    public Boolean getAllowNewStudiesNotifications() {
        return allowNewStudiesNotifications;
    }

    public Boolean getAllowNotifications() {
        return allowNotifications;
    }

    public Boolean getAnonymIdentity() {
        return anonymIdentity;
    }

    public Boolean getConsented() {
        return consented;
    }

    public Integer getId() {
        return id;
    }

    public String getJoinedSince() {
        return joinedSince;
    }

    public Boolean getNotificationsActive() {
        return notificationsActive;
    }

    public Boolean getShareData() {
        return shareData;
    }

    public String getStatus() {
        return status;
    }

    public Study getStudy() {
        return study;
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

    public void setAnonymIdentity(Boolean anonymIdentity) {
        this.anonymIdentity = anonymIdentity;
    }

    public void setConsented(Boolean consented) {
        this.consented = consented;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJoinedSince(String joinedSince) {
        this.joinedSince = joinedSince;
    }

    public void setNotificationsActive(Boolean notificationsActive) {
        this.notificationsActive = notificationsActive;
    }

    public void setShareData(Boolean shareData) {
        this.shareData = shareData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudy(Study study) {
        this.study = study;
    }
}
