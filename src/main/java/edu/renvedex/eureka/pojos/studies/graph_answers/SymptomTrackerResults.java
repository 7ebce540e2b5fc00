/*
 * Gson-only wrapper for the list of GraphAnswer entries under "measurements"; it is not
 * Parcelable.
 */
package edu.renvedex.eureka.pojos.studies.graph_answers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SymptomTrackerResults {

    /**
     * Stays null if the JSON has no "measurements" key.
     */
    @SerializedName("measurements")
    private ArrayList<GraphAnswer> measurements;

    public ArrayList<GraphAnswer> getMeasurements() {
        return measurements;
    }

    public void setMeasurements(ArrayList<GraphAnswer> measurements) {
        this.measurements = measurements;
    }
}
