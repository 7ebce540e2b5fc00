/*
 * One study's sharing choice: an Integer id plus two Boolean flags. All three are wrappers, so any
 * key absent from the JSON stays null. Unboxing a getter result without a null check throws
 * NullPointerException.
 */
package edu.renvedex.eureka.pojos.globalsharingpreferences;

import com.google.gson.annotations.SerializedName;

public class Study {

    @SerializedName("study_id")
    private Integer studyId;
    @SerializedName("anonym_identity")
    private Boolean anonymIdentity;
    @SerializedName("share_data")
    private Boolean shareData;

    public Boolean getAnonymIdentity() {
        return anonymIdentity;
    }

    public Boolean getShareData() {
        return shareData;
    }

    public Integer getStudyId() {
        return studyId;
    }

    public void setAnonymIdentity(Boolean anonymIdentity) {
        this.anonymIdentity = anonymIdentity;
    }

    public void setShareData(Boolean shareData) {
        this.shareData = shareData;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
    }

}
