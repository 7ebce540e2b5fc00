package edu.renvedex.eureka.pojos.users.forgot_password;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the password reset: the new password and the reset token the user received.
 */
public class NewPassword {

    @SerializedName("password")
    private String password;
    @SerializedName("reset_password_token")
    private String resetPasswordToken;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setResetPasswordToken(String resetPasswordToken) {
        this.resetPasswordToken = resetPasswordToken;
    }
}
