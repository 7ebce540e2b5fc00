/*
 * Holds the errors text and verified flag that Gson reads from a phone verification response;
 * verified is a boxed Boolean, so it stays null when the response has no verified key.
 */
package edu.renvedex.eureka.pojos.verification_phones;

import com.google.gson.annotations.SerializedName;

/**
 * Check class for phone verification response
 */
public class Check {

    @SerializedName("errors")
    private String errors;

    @SerializedName("verified")
    private Boolean verified;

    public String getErrors() {
        return errors;
    }

    public Boolean isVerified() {
        return verified;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

}
