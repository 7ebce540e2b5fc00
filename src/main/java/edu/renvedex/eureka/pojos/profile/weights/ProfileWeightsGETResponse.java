/*
 * Top-level shape of the weights response that Gson fills: a graph description plus the
 * measurement list it describes. Either stays null when its key is absent.
 */
package edu.renvedex.eureka.pojos.profile.weights;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileWeightsGETResponse {

    @SerializedName(value = "graph")
    private Graph graph;
    /**
     * An empty JSON array gives an empty list, while a missing key leaves null.
     */
    @SerializedName(value = "measurements")
    private List<Measurement> measurements = null;

    public Graph getGraph() {
        return graph;
    }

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
