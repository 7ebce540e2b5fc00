package edu.renvedex.eureka.pojos.users.password;

import d9.b_2;

/**
 * Read-only: jti has a getter and no setter or constructor argument.
 */
public class ChangePasswordResponse {

    @b_2("jti")
    private String jti;

    public String getJti() {
        return jti;
    }

}
