package edu.renvedex.eureka.pojos.verification_phones;

import com.google.gson.annotations.SerializedName;

/**
 * Response of checking a phone verification code: result is true when the code was right.
 */
public class ValidateCodeResponse {

    @SerializedName("result")
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
