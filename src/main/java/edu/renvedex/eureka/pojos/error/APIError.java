/*
 * Error body with one message and a list of messages. Both getters reduce them to a single string
 * that is never null.
 */
package edu.renvedex.eureka.pojos.error;

import java.util.ArrayList;

public class APIError {
    private String error;
    private ArrayList<String> errors;

    public String getError() {
        // Prefers a non-empty error, then the first entry of errors, then an empty string. For
        // example, error "" with errors ["a","b"] returns "a".
        return error != null && !error.isEmpty() ? error : (errors != null && errors.size() > 0 ? errors.get(0) : "");
    }

    public String getPhoneError() {
        if (errors != null && errors.size() > 0) {
            for (String error : errors) {
                // The match ignores case. The first message mentioning taken or phone not valid
                // wins; if none does, the first message is returned.
                if (error.toLowerCase().contains("taken") || error.toLowerCase().contains("phone not valid")) {
                    return error;
                }
            }
            return errors.get(0);
        }
        return "";
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrors(ArrayList<String> errors) {
        this.errors = errors;
    }
}
