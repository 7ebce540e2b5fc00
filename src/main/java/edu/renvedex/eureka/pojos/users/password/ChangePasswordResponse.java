/*
 * Gson target whose only field is the "jti" string, readable but not settable from Java.
 */
package edu.renvedex.eureka.pojos.users.password;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {

    @SerializedName("jti")
    private String jti;

    public String getJti() {
        return jti;
    }

}
