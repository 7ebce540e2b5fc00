/*
 * Wraps a single nullable optional flag that Gson reads from the key optional. It parcels the flag
 * as one tri-state byte so that null survives the round trip.
 */
package edu.renvedex.eureka.pojos.studies.evisits.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MetadataActivity implements Parcelable {
    @SerializedName("optional")
    private Boolean optional;

    public MetadataActivity(Parcel in) {
        byte tmpOptional = in.readByte();
        // Byte 0 restores null, 1 restores true, and 2, which is written for false, restores
        // false. A null flag therefore stays distinct from false.
        optional = tmpOptional == 0 ? null : tmpOptional == 1;
    }

    public static final Creator<MetadataActivity> CREATOR = new Creator<MetadataActivity>() {
        @Override
        public MetadataActivity createFromParcel(Parcel in) {
            return new MetadataActivity(in);
        }

        @Override
        public MetadataActivity[] newArray(int size) {
            return new MetadataActivity[size];
        }
    };

    public Boolean isOptional() {
        return optional;
    }

    public void setOptional(Boolean optional) {
        this.optional = optional;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (optional == null ? 0 : optional ? 1 : 2));
    }
}
