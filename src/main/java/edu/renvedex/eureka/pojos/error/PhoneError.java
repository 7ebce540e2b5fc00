package edu.renvedex.eureka.pojos.error;

/**
 * One entry of APIPhoneError.errors, e.g. code "phone_taken" with a message to show.
 */
public class PhoneError {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
