/*
 * Holds an amount and a unit, both kept as strings as received, so no number parsing or unit
 * conversion happens here; they are parceled as two strings in order.
 */
package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Has no no-argument constructor, so Gson creates instances without running a constructor.
 */
public class Length implements Parcelable {

    @SerializedName("amount")
    private String amount;
    @SerializedName("unit")
    private String unit;
    public final static Parcelable.Creator<Length> CREATOR = new Creator<Length>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Length createFromParcel(Parcel in) {
            return new Length(in);
        }

        public Length[] newArray(int size) {
            return (new Length[size]);
        }

    };

    /**
     * Reads amount, then unit, matching writeToParcel.
     */
    public Length(Parcel in) {
        this.amount = in.readString();
        this.unit = in.readString();
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A null string is written and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(unit);
    }

}
