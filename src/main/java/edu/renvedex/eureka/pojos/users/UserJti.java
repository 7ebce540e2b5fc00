/*
 * Holds only a "jti" string; Gson sets it by reflection, since there is no setter.
 */
package edu.renvedex.eureka.pojos.users;

import com.google.gson.annotations.SerializedName;

public class UserJti
{

    @SerializedName("jti")
    private String jti;

    public String getJti() {
        return jti;
    }

}
