/*
 * One watch entry inside the metadata list; its fields are set only by the constructor, and Gson
 * reads them directly.
 */
package edu.renvedex.eureka.pojos.studies.evisits.complete;

import com.google.gson.annotations.SerializedName;

public class SamsungWatchInfo {

    @SerializedName("device_name")
    private String deviceName;
    /**
     * The key uses a capital N, and Gson matches this exact spelling.
     */
    @SerializedName("model_Name")
    private String modelName;
    /**
     * Sent as a string, not a JSON boolean.
     */
    @SerializedName("connected")
    private String connected;

    public SamsungWatchInfo(String deviceName, String modelName, String connected) {
        this.deviceName = deviceName;
        this.modelName = modelName;
        this.connected = connected;
    }
}
