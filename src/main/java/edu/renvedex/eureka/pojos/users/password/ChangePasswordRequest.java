/*
 * Gson writes the three values of this request body under the current_password, password and
 * password_confirmation keys.
 */
package edu.renvedex.eureka.pojos.users.password;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the password change, set once through the constructor.
 */
public class ChangePasswordRequest {

    @SerializedName("current_password")
    private String currentPassword;
    @SerializedName("password")
    private String password;
    @SerializedName("password_confirmation")
    private String passwordConfirmation;

    /**
     * Values are stored as given; nothing here checks that password and passwordConfirmation match
     * or are non-empty.
     */
    public ChangePasswordRequest(String currentPassword, String password, String passwordConfirmation) {
        this.currentPassword = currentPassword;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
}
