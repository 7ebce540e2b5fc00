/*
 * Error body for a password reset, holding a message, a list of messages and detailed entries read
 * from the JSON key errors_details.
 */
package edu.renvedex.eureka.pojos.error;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class APIResetPasswordError {

    private String error;
    private ArrayList<String> errors;

    @SerializedName("errors_details")
    private ArrayList<ResetPasswordError> errorsDetails;

    public String getError() {
        // Returns error when it is non-empty, else the first entry of errors, else an empty
        // string. errorsDetails plays no part in this choice.
        return error != null && !error.isEmpty() ? error : (errors != null && errors.size() > 0 ? errors.get(0) : "");
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public ArrayList<ResetPasswordError> getErrorsDetails() {
        return errorsDetails;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrors(ArrayList<String> errors) {
        this.errors = errors;
    }

    public void setErrorsDetails(ArrayList<ResetPasswordError> errorsDetails) {
        this.errorsDetails = errorsDetails;
    }
}
