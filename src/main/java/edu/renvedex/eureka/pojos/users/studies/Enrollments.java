package edu.renvedex.eureka.pojos.users.studies;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of the user's studies request: one Enrollment per study joined.
 */
public class Enrollments {

    @SerializedName("enrollments")
    private ArrayList<Enrollment> enrollmentList;

    public ArrayList<Enrollment> getEnrollmentList() {
        return enrollmentList;
    }
}
