/*
 * Consent detail record filled from JSON by Gson, also Parcelable so it can be nested inside
 * Consents and sent between Android components. The Parcel constructor reads name, description, a
 * visible byte, code, latestVersion and body in the same order writeToParcel writes them. Unlike
 * ConsentByID, visible uses 2 for null, 1 for true and 0 for false.
 */
package edu.renvedex.eureka.pojos.studies.consents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsentDetails implements Parcelable, Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("visible")
    private Boolean visible;
    @SerializedName("code")
    private String code;
    @SerializedName("latest_version")
    private LatestVersion latestVersion;
    /**
     * The consent text (HTML) as Consents returns it; read by the study consent settings screen.
     */
    @SerializedName("body")
    private String body;

    public ConsentDetails(Parcel in) {
        name = in.readString();
        description = in.readString();
        byte tmpVisible = in.readByte();
        // 2 gives null, 0 gives false, and any other byte, such as the 1 written for true, gives
        // true.
        visible = tmpVisible == 2 ? null : tmpVisible != 0;
        code = in.readString();
        // readValue expects the type tag that writeValue writes before the object, so the two
        // calls must stay paired; the cast also accepts a null value.
        latestVersion = (LatestVersion) in.readValue(LatestVersion.class.getClassLoader());
        body = in.readString();
    }

    public String getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public LatestVersion getLatestVersion() {
        return latestVersion;
    }

    public String getName() {
        return name;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLatestVersion(LatestVersion latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        if (visible == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (visible ? 1 : 0));
        }
        dest.writeString(code);
        dest.writeValue(latestVersion);
        // body is written last, so the constructor must read it last as well.
        dest.writeString(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel.readValue in Consents, and by Android generally, to rebuild instances through
     * the Parcel constructor.
     */
    public static final Creator<ConsentDetails> CREATOR = new Creator<ConsentDetails>() {
        @Override
        public ConsentDetails createFromParcel(Parcel in) {
            return new ConsentDetails(in);
        }

        @Override
        public ConsentDetails[] newArray(int size) {
            return new ConsentDetails[size];
        }
    };
}
