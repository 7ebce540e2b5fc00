/*
 * Holds a jti string and a user id that Gson fills from the JSON keys jti and user_id; each stays
 * null when its key is missing.
 */
package edu.renvedex.eureka.pojos.users.forgot_password;

import com.google.gson.annotations.SerializedName;

public class NewPasswordResponse {

    @SerializedName("jti")
    private String jti;
    @SerializedName("user_id")
    private Integer userId;

    public String getJti() {
        return jti;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
