/*
 * Top-level shape of the waist size response that Gson fills: a graph description plus the list of
 * measurements it describes. Either stays null when its key is absent.
 */
package edu.renvedex.eureka.pojos.profile.waist_sizes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileWaistSizesGETResponse {

    @SerializedName(value = "graph")
    private Graph graph;
    /**
     * An empty JSON array gives an empty list rather than null, so callers must handle both cases.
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
