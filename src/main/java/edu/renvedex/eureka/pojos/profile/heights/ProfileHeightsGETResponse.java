package edu.renvedex.eureka.pojos.profile.heights;

import d9.JsonField;

import java.util.List;

public class ProfileHeightsGETResponse {
    
    @JsonField("graph")
    private Graph             graph;
    /**
     * Starts null; check getMeasurements for null before iterating, since null and an empty list
     * are different states.
     */
    @JsonField("measurements")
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
