/*
 * Maps a user reply from JSON: a list of error strings, a "jti" string and a "user_id" string. The
 * errors list is null, not empty, whenever Gson finds no "errors" key.
 */
package edu.renvedex.eureka.pojos.users;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Users {

    @SerializedName("errors")
    private List<String> errors = null;
    @SerializedName("jti")
    private String jti;
    @SerializedName("user_id")
    private String userId;

    public List<String> getErrors() {
        return errors;
    }

    public String getJti() {
        return jti;
    }

    public String getUserId() {
        return userId;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
