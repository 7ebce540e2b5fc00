/*
 * Holds one flag that Gson reads from the JSON key token_valid; isTokenValid returns null when
 * that key is absent.
 */
package edu.renvedex.eureka.pojos.users.forgot_password;

import com.google.gson.annotations.SerializedName;

public class ValidateTokenResponse {

    @SerializedName("token_valid")
    private Boolean tokenValid;

    public Boolean isTokenValid() {
        return tokenValid;
    }

    public void setTokenValid(Boolean tokenValid) {
        this.tokenValid = tokenValid;
    }
}
