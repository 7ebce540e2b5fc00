/*
 * Carries one catalogue identifier, filled by Gson from the sxdg_rxcui key or rebuilt from a
 * Parcel, so it can be passed between Android components.
 */
package edu.renvedex.eureka.pojos.medications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The catalogue entry a user's medication points to; sxdgRxcui identifies it for the strength
 * lookup.
 */
public class MedicationDetail implements Parcelable {

    @SerializedName("sxdg_rxcui")
    private String sxdgRxcui;

    /**
     * Reads back the single string writeToParcel writes, so both must change together; a null
     * identifier comes back as null.
     */
    public MedicationDetail(Parcel in) {
        this.sxdgRxcui = in.readString();
    }

    public static final Creator<MedicationDetail> CREATOR = new Creator<MedicationDetail>() {
        @Override
        public MedicationDetail createFromParcel(Parcel in) {
            return new MedicationDetail(in);
        }

        @Override
        public MedicationDetail[] newArray(int size) {
            return new MedicationDetail[size];
        }
    };

    public String getSxdgRxcui() {
        return sxdgRxcui;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sxdgRxcui);
    }
}
