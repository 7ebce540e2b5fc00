/*
 * Top-level object Gson builds from the hba1c GET body: a chart description plus the list of
 * readings, both from this package's own Graph and Measurement.
 */
package edu.renvedex.eureka.pojos.profile.hba1c;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileHba1cGETResponse {
    @SerializedName("graph")
    private Graph             graph;
    @SerializedName("measurements")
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
