package edu.renvedex.eureka.pojos.users;

import d9.b_2;

/**
 * There is no setter, so the shown code can only read jti.
 */
public class UserJti
{

    @b_2("jti")
    private String jti;

    public String getJti() {
        return jti;
    }

}
