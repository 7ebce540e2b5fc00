/*
 * Error body whose getter prefers the first PhoneError's message over the plain error string, and
 * falls back to an empty string when both are absent.
 */
package edu.renvedex.eureka.pojos.error;

import java.util.ArrayList;

public class APIPhoneError {

    private String error;
    private ArrayList<PhoneError> errors;

    public String getError() {
        return errors != null && errors.size() > 0 ? errors.get(0).getMessage() :
                error != null ? error : "";
    }

    public ArrayList<PhoneError> getErrors() {
        return errors;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrors(ArrayList<PhoneError> errors) {
        this.errors = errors;
    }
}
