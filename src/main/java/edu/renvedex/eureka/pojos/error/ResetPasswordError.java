/*
 * One detailed password-reset error entry: a message, a code and a remaining time read from the
 * JSON key remaining_time.
 */
package edu.renvedex.eureka.pojos.error;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordError {

    private String error;
    private String code;
    @SerializedName("remaining_time")
    private long remainingTime;

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }
}
