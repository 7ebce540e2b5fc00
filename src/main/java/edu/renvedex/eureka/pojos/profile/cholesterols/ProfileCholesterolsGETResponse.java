/*
 * Top-level shape Gson reads for the cholesterol profile response: a Graph and a list of
 * Measurement, both resolved from this package, so the nested JSON objects bind to the
 * cholesterol-specific classes.
 */
package edu.renvedex.eureka.pojos.profile.cholesterols;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileCholesterolsGETResponse {

    @SerializedName("graph")
    private Graph graph;

    /**
     * The list stays null when the measurements key is missing and is empty for an empty array, so
     * check for null before looping.
     */
    @SerializedName("measurements")
    private List<Measurement> measurements = null;

    public Graph getGraph() {
        return graph;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<Measurement> getMeasurements() {
        return measurements;
    }

    public void setGraph(Graph graph) {
        this.graph = graph;
    }

    public void setMeasurements(List<Measurement> measurements) {
        this.measurements = measurements;
    }

}
