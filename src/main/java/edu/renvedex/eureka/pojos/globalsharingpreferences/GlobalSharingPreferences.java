/*
 * Maps a JSON object with two top-level Boolean flags and a list of per-study entries, each
 * carrying the same pair of flags. Wrapper types keep missing keys as null. Callers must check for
 * null before unboxing a getter's result.
 */
package edu.renvedex.eureka.pojos.globalsharingpreferences;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalSharingPreferences {

    @SerializedName("anonym_identity")
    private Boolean anonymIdentity;
    @SerializedName("share_data")
    private Boolean shareData;
    @SerializedName("studies")
    private List<Study> studies = null;

    public Boolean getAnonymIdentity() {
        return anonymIdentity;
    }

    public Boolean getShareData() {
        return shareData;
    }

    public List<Study> getStudies() {
        return studies;
    }

    public void setAnonymIdentity(Boolean anonymIdentity) {
        this.anonymIdentity = anonymIdentity;
    }

    public void setShareData(Boolean shareData) {
        this.shareData = shareData;
    }

    public void setStudies(List<Study> studies) {
        this.studies = studies;
    }

}
