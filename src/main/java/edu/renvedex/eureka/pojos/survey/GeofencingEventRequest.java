/*
 * Request body naming a geofence by permalink, with string metadata. Gson writes its fields under
 * the given keys, and the class offers only a constructor, no getters.
 */
package edu.renvedex.eureka.pojos.survey;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class GeofencingEventRequest {
    @SerializedName("geofence_permalink")
    private String geofence_permalink;
    @SerializedName("metadata")
    private HashMap<String,String> metadata;

    public GeofencingEventRequest(String geofence_permalink, HashMap<String, String> metadataMap) {
        this.geofence_permalink = geofence_permalink;
        this.metadata = metadataMap;
    }
}
