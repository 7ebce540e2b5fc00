/*
 * Wraps the list of watch entries so that it is sent under the JSON key "watches".
 */
package edu.renvedex.eureka.pojos.studies.evisits.complete;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SamsungWatchMetadata {

    @SerializedName("watches")
    private List<SamsungWatchInfo> watchList;

    public SamsungWatchMetadata(List<SamsungWatchInfo> watchList) {
        this.watchList = watchList;
    }
}
