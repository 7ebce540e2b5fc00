/*
 * Request body that Gson turns into JSON with a study id, an eligibility flag and watch metadata
 * under the key "metadata".
 */
package edu.renvedex.eureka.pojos.studies.evisits.complete;

import com.google.gson.annotations.SerializedName;

public class CompleteSamsungWatchRequest {

    @SerializedName("study_id")
    private Integer studyId;
    @SerializedName("eligible")
    private Boolean eligible;
    @SerializedName("metadata")
    private SamsungWatchMetadata samsungWatchMetadata;

    /**
     * Takes primitives, so both boxed fields are non-null after construction. The setters still
     * accept null, and Gson leaves null fields out of the JSON by default.
     */
    public CompleteSamsungWatchRequest(int studyId, boolean eligible, SamsungWatchMetadata samsungWatchMetadata) {
        this.studyId = studyId;
        this.eligible = eligible;
        this.samsungWatchMetadata = samsungWatchMetadata;
    }

    public Boolean getEligible() {
        return eligible;
    }

    public SamsungWatchMetadata getSamsungWatchMetadata() {
        return samsungWatchMetadata;
    }

    public Integer getStudyId() {
        return studyId;
    }

    public void setEligible(Boolean eligible) {
        this.eligible = eligible;
    }

    public void setSamsungWatchMetadata(SamsungWatchMetadata samsungWatchMetadata) {
        this.samsungWatchMetadata = samsungWatchMetadata;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
    }
}
