/*
 * Maps the same integration flags and tokens as Integration, minus the id and service_provider
 * keys, using Gson. The flags are primitive booleans, so a key absent from the JSON leaves them
 * false rather than null, and the is-prefixed getters never return null.
 */
package edu.renvedex.eureka.pojos.users.integrations;

import com.google.gson.annotations.SerializedName;

public class IntegrationStatus {
    @SerializedName("active")
    private boolean active;
    @SerializedName("connected")
    private boolean connected;
    @SerializedName("consented")
    private boolean consented;
    @SerializedName("external_id")
    private String externalId;
    @SerializedName("invalid_token")
    private boolean invalidToken;
    @SerializedName("last_sync_time")
    private String lastSyncTime;
    @SerializedName("public_token")
    private String publicToken;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives, such as a string, a number, a
     * list or a map. Callers must check the runtime type before using it.
     */
    @SerializedName("scope")
    private Object scope;
    @SerializedName("unlinked")
    private boolean unlinked;
    /**
     * Unlike the flags, userId stays boxed and is null when the key is absent.
     */
    @SerializedName("user_id")
    private Integer userId;

    public String getExternalId() {
        return externalId;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public Object getScope() {
        return scope;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConsented() {
        return consented;
    }

    public boolean isInvalidToken() {
        return invalidToken;
    }

    public boolean isUnlinked() {
        return unlinked;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setConsented(boolean consented) {
        this.consented = consented;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setInvalidToken(boolean invalidToken) {
        this.invalidToken = invalidToken;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public void setScope(Object scope) {
        this.scope = scope;
    }

    public void setUnlinked(boolean unlinked) {
        this.unlinked = unlinked;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
