/*
 * One version of a consent text, filled from JSON by Gson and also Parcelable so it can be nested
 * inside ConsentByID and ConsentDetails. Each Integer is parceled as a presence byte, followed by
 * an int only when the value is non-null, and the Boolean uses a three-state byte. The constructor
 * reads id, consentVersion, body, isLastVersion, consentId and studyId in the same order
 * writeToParcel writes them.
 */
package edu.renvedex.eureka.pojos.studies.consents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LatestVersion implements Parcelable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("consent_version")
    private String consentVersion;
    @SerializedName("body")
    private String body;
    @SerializedName("is_last_version")
    private Boolean isLastVersion;
    @SerializedName("consent_id")
    private Integer consentId;
    @SerializedName("study_id")
    private Integer studyId;

    public LatestVersion(Parcel in) {
        // A 0 byte marks null and no int follows; an id of 42 is stored as byte 1 then int 42.
        if (in.readByte() == 0) id = null;
        else id = in.readInt();

        consentVersion = in.readString();
        body = in.readString();
        byte tmpIsLastVersion = in.readByte();
        // 0 reads as null and 1 as true, while the 2 written for false fails the == 1 test and
        // gives false.
        isLastVersion = tmpIsLastVersion == 0 ? null : tmpIsLastVersion == 1;

        if (in.readByte() == 0) consentId = null;
        else consentId = in.readInt();
        if (in.readByte() == 0) studyId = null;
        else studyId = in.readInt();
    }

    public String getBody() {
        return body;
    }

    public Integer getConsentId() {
        return consentId;
    }

    public String getConsentVersion() {
        return consentVersion;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsLastVersion() {
        return isLastVersion;
    }

    public Integer getStudyId() {
        return studyId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setConsentId(Integer consentId) {
        this.consentId = consentId;
    }

    public void setConsentVersion(String consentVersion) {
        this.consentVersion = consentVersion;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsLastVersion(Boolean isLastVersion) {
        this.isLastVersion = isLastVersion;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte goes first and then the value, mirroring the constructor; calling
        // writeInt on a null id would throw on unboxing.
        if (id == null) dest.writeByte((byte) (0));
        else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(consentVersion);
        dest.writeString(body);
        // Uses the same null/true/false to 0/1/2 mapping as ConsentByID.
        dest.writeByte((byte) (isLastVersion == null ? 0 : isLastVersion ? 1 : 2));

        if (consentId == null) dest.writeByte((byte) (0));
        else {
            dest.writeByte((byte) (1));
            dest.writeInt(consentId);
        }

        if (studyId == null) dest.writeByte((byte) (0));
        else {
            dest.writeByte((byte) (1));
            dest.writeInt(studyId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by readParcelable and readValue in the enclosing consent classes to rebuild instances
     * through the Parcel constructor.
     */
    public static final Creator<LatestVersion> CREATOR = new Creator<LatestVersion>() {
        @Override
        public LatestVersion createFromParcel(Parcel in) {
            return new LatestVersion(in);
        }

        @Override
        public LatestVersion[] newArray(int size) {
            return new LatestVersion[size];
        }
    };
}
