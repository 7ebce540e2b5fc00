/*
 * Carries the list of cause ids from the JSON key enrolled_cause_ids and makes it Parcelable. The
 * only constructor reads from a Parcel. writeToParcel must emit the same layout: a flag byte, then
 * the list only when the flag is 0x01.
 */
package edu.renvedex.eureka.pojos.causes.multiple_enroll;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MultipleEnroll implements Parcelable{

    @SerializedName("enrolled_cause_ids")
    private List<Integer> enrolledCauseIds = null;

    public MultipleEnroll(Parcel in) {
        // A 0x01 flag means a list follows. Any other byte leaves the field null, so null and
        // empty lists stay distinct after the round trip.
        if (in.readByte() == 0x01) {
            enrolledCauseIds = new ArrayList<Integer>();
            in.readList(enrolledCauseIds, Integer.class.getClassLoader());
        } else {
            enrolledCauseIds = null;
        }
    }

    public List<Integer> getEnrolledCauseIds() {
        return enrolledCauseIds;
    }

    public void setEnrolledCauseIds(List<Integer> enrolledCauseIds) {
        this.enrolledCauseIds = enrolledCauseIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (enrolledCauseIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each Integer as a typed value, and readList restores it using the
            // Integer class loader.
            dest.writeList(enrolledCauseIds);
        }
    }

    public static final Parcelable.Creator<MultipleEnroll> CREATOR = new Parcelable.Creator<MultipleEnroll>() {
        @Override
        public MultipleEnroll createFromParcel(Parcel in) {
            return new MultipleEnroll(in);
        }

        @Override
        public MultipleEnroll[] newArray(int size) {
            return new MultipleEnroll[size];
        }
    };
}
