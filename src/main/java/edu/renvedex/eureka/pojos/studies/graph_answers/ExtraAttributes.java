/*
 * Holds one optional flag, afib, for a tracker answer. It is filled by Gson and passed through
 * Parcels as a single byte with three states.
 */
package edu.renvedex.eureka.pojos.studies.graph_answers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExtraAttributes implements Parcelable {

    /**
     * Boxed, so it can stay null when the JSON lacks the key, and that null survives a trip
     * through a Parcel.
     */
    @SerializedName("afib")
    private Boolean afib;

    public static final Creator<ExtraAttributes> CREATOR = new Creator<ExtraAttributes>() {
        @Override
        public ExtraAttributes createFromParcel(Parcel in) {
            return new ExtraAttributes(in);
        }

        @Override
        public ExtraAttributes[] newArray(int size) {
            return new ExtraAttributes[size];
        }
    };

    public Boolean getAfib() {
        return afib;
    }

    public void setAfib(Boolean afib) {
        this.afib = afib;
    }

    public ExtraAttributes(Parcel in) {
        // 2 marks a null value, 0/1 false/true
        byte temp = in.readByte();
        // A byte of 1 gives true, 0 gives false and 2 gives null.
        afib = temp == 2 ? null : temp != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the byte that the constructor decodes, so that null, false and true stay
        // distinct.
        if (afib == null){
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (afib ? 1 : 0));
        }
    }
}
