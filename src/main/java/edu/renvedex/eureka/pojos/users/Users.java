package edu.renvedex.eureka.pojos.users;

import d9.b_2;

import java.util.List;

/**
 * errors and the other fields stay null when unset. Callers must null-check getErrors before
 * iterating.
 */
public class Users {

    @b_2("errors")
    private List<String> errors = null;
    @b_2("jti")
    private String jti;
    @b_2("user_id")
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
