/*
 * Two three-state flags, "join" and "enrolled", filled by Gson and carried across Android parcels.
 * Each Boolean is stored as one byte so that null, true and false all survive the trip.
 */
package edu.renvedex.eureka.pojos.users.studies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudyStatus implements Parcelable {

    @SerializedName("join")
    private Boolean join;
    @SerializedName("enrolled")
    private Boolean enrolled;

    /**
     * Reads join first and then enrolled, the order writeToParcel writes them.
     */
    public StudyStatus(Parcel in) {
        // 0 = null, 1 = true, anything else = false
        byte joinValue = in.readByte();
        // A byte of 2 is nonzero and not 1, so join becomes false; a byte of 0 gives null.
        this.join = joinValue == 0 ? null : Boolean.valueOf(joinValue == 1);

        byte enrolledValue = in.readByte();
        this.enrolled = enrolledValue == 0 ? null : Boolean.valueOf(enrolledValue == 1);
    }

    public final static Parcelable.Creator<StudyStatus> CREATOR = new Creator<StudyStatus>() {
        @Override
        public StudyStatus createFromParcel(Parcel in) {
            return new StudyStatus(in);
        }

        @Override
        public StudyStatus[] newArray(int size) {
            return (new StudyStatus[size]);
        }
    };

    /**
     * Boxed and possibly null; unboxing a null into a boolean throws NullPointerException.
     */
    public Boolean isEnrolled() {
        return enrolled;
    }

    public Boolean isJoin() {
        return join;
    }

    /**
     * Takes a primitive, so once this runs the flag is never null.
     */
    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ternary picks 0 for null, 1 for true and 2 for false, and each case writes that same
        // number as a byte.
        switch (join == null ? 0 : (join ? 1 : 2)) {
            case 0:
                dest.writeByte((byte) 0);
                break;
            case 1:
                dest.writeByte((byte) 1);
                break;
            case 2:
                dest.writeByte((byte) 2);
                break;
        }
        switch (enrolled == null ? 0 : (enrolled ? 1 : 2)) {
            case 0:
                dest.writeByte((byte) 0);
                break;
            case 1:
                dest.writeByte((byte) 1);
                break;
            case 2:
                dest.writeByte((byte) 2);
                break;
        }
    }
}
