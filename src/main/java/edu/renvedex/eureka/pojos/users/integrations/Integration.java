/*
 * Maps one JSON record describing a user's link to a service provider. It has flags for whether
 * the link is active, connected, consented, unlinked or has an invalid token, plus ids, scope and
 * the last sync time as text. Gson fills the fields by their SerializedName keys, and plain
 * getters and setters expose them with no checks.
 */
package edu.renvedex.eureka.pojos.users.integrations;

import com.google.gson.annotations.SerializedName;

public class Integration {
    /**
     * Every field uses a boxed type, so a key missing from the JSON or sent as null stays null
     * instead of turning into false or 0. Callers unboxing these flags must handle null.
     */
    @SerializedName("active")
    private Boolean active;
    @SerializedName("connected")
    private Boolean connected;
    @SerializedName("consented")
    private Boolean consented;
    @SerializedName("external_id")
    private String externalId;
    @SerializedName("id")
    private Integer id;
    @SerializedName("invalid_token")
    private Boolean invalidToken;
    /**
     * Kept as the raw string from JSON; no parsing into a date happens here.
     */
    @SerializedName("last_sync_time")
    private String lastSyncTime;
    @SerializedName("public_token")
    private String publicToken;
    @SerializedName("scope")
    private String scope;
    @SerializedName("service_provider")
    private String serviceProvider;
    @SerializedName("unlinked")
    private Boolean unlinked;
    /**
     * userId and id come from separate keys, and nothing here ties one to the other.
     */
    @SerializedName("user_id")
    private Integer userId;

    public Boolean getActive() {
        return active;
    }

    public Boolean getConnected() {
        return connected;
    }

    public Boolean getConsented() {
        return consented;
    }

    public String getExternalId() {
        return externalId;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getInvalidToken() {
        return invalidToken;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public String getScope() {
        return scope;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public Boolean getUnlinked() {
        return unlinked;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setConnected(Boolean connected) {
        this.connected = connected;
    }

    public void setConsented(Boolean consented) {
        this.consented = consented;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInvalidToken(Boolean invalidToken) {
        this.invalidToken = invalidToken;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setUnlinked(Boolean unlinked) {
        this.unlinked = unlinked;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
