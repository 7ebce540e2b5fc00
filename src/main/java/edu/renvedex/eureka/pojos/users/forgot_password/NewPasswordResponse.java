package edu.renvedex.eureka.pojos.users.forgot_password;

import d9.b_2;

/**
 * Both jti and the boxed userId stay null unless they are set.
 */
public class NewPasswordResponse {

    @b_2("jti")
    private String jti;
    @b_2("user_id")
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
