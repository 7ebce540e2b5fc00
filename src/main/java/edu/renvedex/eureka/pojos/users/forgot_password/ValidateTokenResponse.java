package edu.renvedex.eureka.pojos.users.forgot_password;

import d9.b_2;

public class ValidateTokenResponse {

    @b_2("token_valid")
    private Boolean tokenValid;

    /**
     * The result is boxed, so a plain if (isTokenValid()) throws when the value is null.
     */
    public Boolean isTokenValid() {
        return tokenValid;
    }

    public void setTokenValid(Boolean tokenValid) {
        this.tokenValid = tokenValid;
    }
}
