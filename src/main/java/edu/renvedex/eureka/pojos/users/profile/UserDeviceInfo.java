package edu.renvedex.eureka.pojos.users.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Request body registering this device for push messages: its token, the app version and the
 * platform ("android").
 */
public class UserDeviceInfo {

    @SerializedName("token")
    private String token;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("platform")
    private String platform;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
