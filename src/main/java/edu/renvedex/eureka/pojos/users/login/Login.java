/*
 * Gson target for JSON carrying a Boolean flag, a nested error object, a "jti" string and a string
 * user id; each field stays null when its key is missing.
 */
package edu.renvedex.eureka.pojos.users.login;

import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("email_required")
    private Boolean emailRequired;
    /**
     * Inside this package the name Error means the sibling class, which shadows java.lang.Error.
     */
    @SerializedName("error")
    private Error error;
    @SerializedName("jti")
    private String jti;
    @SerializedName("user_id")
    private String userId;


    public Boolean getEmailRequired() {
        return emailRequired;
    }

    public Error getError() {
        return error;
    }

    public String getJti() {
        return jti;
    }

    public String getUserId() {
        return userId;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
