/*
 * Reads a reset-password reply: a boxed "new_password" flag and the "jti" string, which lands in
 * the field newJti. Unlike the survey models, it is not Serializable.
 */
package edu.renvedex.eureka.pojos.users;

import com.google.gson.annotations.SerializedName;

public class ResetPassword
{

    @SerializedName("new_password")
    private Boolean newPassword;

    @SerializedName("jti")
    private String newJti;

    public String getNewJti() {
        return newJti;
    }

    public Boolean getNewPassword() {
        return newPassword;
    }

    public void setNewJti(String newJti) {
        this.newJti = newJti;
    }

    public void setNewPassword(Boolean newPassword) {
        this.newPassword = newPassword;
    }

}
