/*
 * Carries a step's completion flag, its completion time text and a continues.Step, filled either
 * by Gson from JSON or from a Parcel. The constructor reads the parcel fields in the order
 * writeToParcel writes them: step, then a flag byte, then the time string. CREATOR lets Android
 * rebuild instances, and arrays of them, from a Parcel.
 */
package edu.renvedex.eureka.pojos.studies.onboarding_step.continues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Continue implements Serializable, Parcelable {
    @SerializedName("completed")
    private Boolean completed;
    @SerializedName("completed_at")
    private String completedAt;
    @SerializedName("step")
    private Step step;

    /**
     * The read order must stay step, completed byte, completedAt, matching writeToParcel.
     * Reordering either side shifts every later read onto the wrong bytes.
     */
    public Continue(Parcel in) {
        step = ((Step) in.readValue((Step.class.getClassLoader())));
        byte completedVal = in.readByte();
        // Decodes a three-state byte, where 0x02 gives null, 0x00 gives false and any other value
        // gives true. For example, Boolean.TRUE is written as 0x01 and reads back as true.
        completed = completedVal == 0x02 ? null : completedVal != 0x00;
        completedAt = in.readString();
    }

    public Boolean getCompleted() {
        return completed;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public Step getStep() {
        return step;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public void setStep(Step step) {
        this.step = step;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type before its data, so a null step is written and read
        // back as null.
        dest.writeValue(step);
        if (completed == null) {
            dest.writeByte(((byte) 0x02));
        } else {
            dest.writeByte(((byte) (completed ? 0x01 : 0x00)));
        }
        dest.writeString(completedAt);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Continue> CREATOR = new Parcelable.Creator<Continue>() {
        public Continue createFromParcel(Parcel in) {
            return new Continue(in);
        }

        public Continue[] newArray(int size) {
            return (new Continue[size]);
        }

    };

}
