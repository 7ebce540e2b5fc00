/*
 * Carries the result of an email availability check as read by Gson. It holds an availability flag
 * and an error text, and setters let code fill or change either one.
 */
package edu.renvedex.eureka.pojos.onboarding;

import com.google.gson.annotations.SerializedName;

public class EmailVerification {

    /**
     * This is a boxed Boolean, so a response without available leaves it null rather than false.
     */
    @SerializedName("available")
    private Boolean available;

    @SerializedName("errors")
    private String errors;

    public Boolean getAvailable() {
        return available;
    }

    public String getErrors() {
        return errors;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

}
