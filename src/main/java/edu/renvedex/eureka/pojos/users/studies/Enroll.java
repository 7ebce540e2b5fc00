package edu.renvedex.eureka.pojos.users.studies;

import d9.b_2;

public class Enroll {

    @b_2("error")
    private String error;
    @b_2("study_user")
    private Enrollment studyUser;

    /**
     * getEnrollment and setEnrollment read and write the study_user field, studyUser.
     */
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
