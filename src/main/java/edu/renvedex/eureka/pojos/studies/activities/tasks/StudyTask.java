/*
 * Pairs an Activity with the state of its task: priority, completion percentage, a silent flag and
 * a completion date. Gson fills it, and it travels as a Parcelable. The constructor reads exactly
 * what writeToParcel writes, in the order priority, percentDone, silent, completeDate, activity.
 * The Integers use a presence byte before the int, and the Boolean is packed into one three-state
 * byte. The nested Activity is written with writeParcelable so that its own CREATOR rebuilds it.
 */
package edu.renvedex.eureka.pojos.studies.activities.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudyTask implements Parcelable {

    @SerializedName("activity")
    private Activity activity;

    @SerializedName("complete_date")
    private String completeDate;

    @SerializedName("percent_done")
    private Integer percentDone;

    @SerializedName("priority")
    private Integer priority;

    @SerializedName("silent")
    private Boolean silent;

    public StudyTask(Parcel in) {
        if (in.readByte() == 0) {
            priority = null;
        } else {
            priority = in.readInt();
        }
        if (in.readByte() == 0) {
            percentDone = null;
        } else {
            percentDone = in.readInt();
        }
        // 0 = null, 1 = true, 2 = false
        byte tmpSilent = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 or any other value gives
        // false.
        silent = tmpSilent == 0 ? null : tmpSilent == 1;
        completeDate = in.readString();
        // readParcelable resolves the class name that writeParcelable stored, using Activity's
        // class loader. A null activity comes back as null.
        activity = (Activity) in.readParcelable(Activity.class.getClassLoader());
    }

    public Activity getActivity() {
        return activity;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public Integer getPercentDone() {
        return percentDone;
    }

    public Integer getPriority() {
        return priority;
    }

    public Boolean getSilent() {
        return silent;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setPercentDone(Integer percentDone) {
        this.percentDone = percentDone;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setSilent(Boolean silent) {
        this.silent = silent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (priority == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(priority);
        }
        if (percentDone == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(percentDone);
        }
        // Encodes silent as 0 for null, 1 for true and 2 for false, matching the decoding in the
        // constructor.
        dest.writeByte((byte) (silent == null ? 0 : silent ? 1 : 2));
        dest.writeString(completeDate);
        // The flags are passed on, so the Activity is written under the same conditions as this
        // task.
        dest.writeParcelable(activity, flags);
    }

    public static final Creator<StudyTask> CREATOR = new Creator<StudyTask>() {
        @Override
        public StudyTask createFromParcel(Parcel in) {
            return new StudyTask(in);
        }

        @Override
        public StudyTask[] newArray(int size) {
            return new StudyTask[size];
        }
    };
}
