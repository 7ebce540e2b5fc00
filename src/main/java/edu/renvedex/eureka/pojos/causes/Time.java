package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * How long taking part in a study takes, e.g. 15 minutes. Unlike Length, amount is a number.
 * Both fields may be null.
 */
public class Time implements Parcelable {

    @SerializedName("amount")
    private Integer amount;
    @SerializedName("unit")
    private String unit;
    public final static Parcelable.Creator<Time> CREATOR = new Creator<Time>() {

        public Time createFromParcel(Parcel in) {
            return new Time(in);
        }

        public Time[] newArray(int size) {
            return (new Time[size]);
        }

    };

    public Time() {
    }

    /**
     * Reads in writeToParcel order: amount (presence byte first), then unit.
     */
    public Time(Parcel in) {
        this.amount = in.readByte() == 0x00 ? null : in.readInt();
        this.unit = in.readString();
    }

    public Integer getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (amount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(amount);
        }
        dest.writeString(unit);
    }
}
