/*
 * Holds one nullable integer from the JSON key next_screen. It parcels that value as a presence
 * byte, followed by the int only when the value is set.
 */
package edu.renvedex.eureka.pojos.studies.evisits.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Option implements Parcelable {
    @SerializedName("next_screen")
    private Integer nextScreen;

    public Option(Parcel in) {
        // A 0 byte means the writer had null and wrote nothing more, so readInt must not be
        // called. For nextScreen 3, the parcel holds byte 1 then int 3.
        if (in.readByte() == 0) {
            nextScreen = null;
        } else {
            nextScreen = in.readInt();
        }
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    public Integer getNextScreen() {
        return nextScreen;
    }

    public void setNextScreen(Integer nextScreen) {
        this.nextScreen = nextScreen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (nextScreen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(nextScreen);
        }
    }
}
