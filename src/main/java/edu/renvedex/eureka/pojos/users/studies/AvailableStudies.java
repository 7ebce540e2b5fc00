package edu.renvedex.eureka.pojos.users.studies;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of the available studies request: the studies the user can join.
 */
public class AvailableStudies {

    @SerializedName("studies")
    private ArrayList<Study> studyList;

    public ArrayList<Study> getStudyList() {
        return studyList;
    }
}
