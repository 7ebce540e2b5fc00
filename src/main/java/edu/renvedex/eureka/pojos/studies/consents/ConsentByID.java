/*
 * Consent record filled from JSON by Gson that can also travel between Android components as a
 * Parcel. The Parcel constructor must read fields in exactly the order writeToParcel writes them:
 * name, description, visible byte, code, latestVersion, mandatory byte. Both Boolean fields use a
 * three-state byte so that null survives the round trip.
 */
package edu.renvedex.eureka.pojos.studies.consents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConsentByID implements Parcelable {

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
    @SerializedName("mandatory")
    private Boolean mandatory;

    public ConsentByID(Parcel in) {
        name = in.readString();
        description = in.readString();
        // Byte 0 means null, 1 true and 2 false: a false written as 2 fails the == 1 test and
        // reads back as false.
        byte tmpVisible = in.readByte();
        visible = tmpVisible == 0 ? null : tmpVisible == 1;
        code = in.readString();
        // Reads the nested Parcelable with LatestVersion's class loader, matching writeParcelable
        // below; a null written there comes back as null.
        latestVersion = in.readParcelable(LatestVersion.class.getClassLoader());
        byte tmpMandatory = in.readByte();
        mandatory = tmpMandatory == 0 ? null : tmpMandatory == 1;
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

    public Boolean getMandatory() {
        return mandatory;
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

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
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
        // Must keep the same 0/1/2 mapping the constructor decodes, or a stored false would read
        // back as null or true.
        dest.writeByte((byte) (visible == null ? 0 : visible ? 1 : 2));
        dest.writeString(code);
        dest.writeParcelable(latestVersion,flags);
        dest.writeByte((byte) (mandatory == null ? 0 : mandatory ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, and createFromParcel
     * simply delegates to the Parcel constructor.
     */
    public static final Creator<ConsentByID> CREATOR = new Creator<ConsentByID>() {
        @Override
        public ConsentByID createFromParcel(Parcel in) {
            return new ConsentByID(in);
        }

        @Override
        public ConsentByID[] newArray(int size) {
            return new ConsentByID[size];
        }
    };
}
