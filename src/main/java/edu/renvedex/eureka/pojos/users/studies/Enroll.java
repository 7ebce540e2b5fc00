/*
 * Gson target whose "study_user" object is reached through getEnrollment and setEnrollment, beside
 * an "error" string; either stays null when its key is absent.
 */
package edu.renvedex.eureka.pojos.users.studies;

import com.google.gson.annotations.SerializedName;

public class Enroll {

    @SerializedName("error")
    private String error;
    @SerializedName("study_user")
    private Enrollment studyUser;

    public Enrollment getEnrollment() {
        return studyUser;
    }

    public String getError() {
        return error;
    }

    public void setEnrollment(Enrollment studyUser) {
        this.studyUser = studyUser;
    }

    public void setError(String error) {
        this.error = error;
    }

}
