package edu.renvedex.eureka.pojos.survey;

import d9.JsonKey;

import java.util.HashMap;

public class GeofencingEventRequest {
    @JsonKey("geofence_permalink")
    private String geofence_permalink;
    @JsonKey("metadata")
    private HashMap<String,String> metadata;

    /**
     * The map is kept as passed, not copied, so later changes by the caller show up here.
     */
    public GeofencingEventRequest(String geofence_permalink, HashMap<String, String> metadataMap) {
        this.geofence_permalink = geofence_permalink;
        this.metadata = metadataMap;
    }
}
