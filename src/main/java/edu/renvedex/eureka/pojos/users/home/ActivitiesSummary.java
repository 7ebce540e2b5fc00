/*
 * Holds one per-study summary entry that Gson fills from JSON (counts, remaining time and points,
 * causes, skin and display texts) plus a list of study tasks, and lets the whole entry pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor, reached
 * through CREATOR, must walk the fields in exactly the same order. Each nullable Integer and each
 * list is preceded by a presence byte, while strings carry their own null marker. Adding or
 * reordering a field means changing both methods together, or every later read shifts.
 */
package edu.renvedex.eureka.pojos.users.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.causes.Skin;
import edu.renvedex.eureka.pojos.studies.activities.tasks.StudyTask;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesSummary implements Parcelable {

    @SerializedName("study_id")
    private Integer studyId;
    @SerializedName("study_name")
    private String studyName;
    @SerializedName("number_of_activities")
    private Integer numberOfActivities;
    @SerializedName("remaining_time")
    private Integer remainingTime;
    @SerializedName("remaining_time_range")
    private String remainingTimeRange;
    @SerializedName("remaining_points")
    private Integer remainingPoints;
    @SerializedName("time_unit")
    private String timeUnit;
    @SerializedName("causes")
    private List<Cause> causes;
    @SerializedName("skin")
    private Skin skin;
    @SerializedName("status")
    private String status;
    @SerializedName("icon")
    private String icon;
    @SerializedName("header")
    private String header;
    @SerializedName("description")
    private String description;
    /**
     * Has no SerializedName, so Gson would only fill it from a key spelled studyTasks;
     * setStudyTasks can set it directly.
     */
    private ArrayList<StudyTask> studyTasks;

    public List<Cause> getCauses() {
        return causes;
    }

    public String getDescription() {
        return description;
    }

    public String getHeader() {
        return header;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getNumberOfActivities() {
        return numberOfActivities;
    }

    public Integer getRemainingPoints() {
        return remainingPoints;
    }

    public Integer getRemainingTime() {
        return remainingTime;
    }

    public String getRemainingTimeRange() {
        return remainingTimeRange;
    }

    public Skin getSkin() {
        return skin;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStudyId() {
        return studyId;
    }

    public String getStudyName() {
        return studyName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show in this object.
     */
    public ArrayList<StudyTask> getStudyTasks() {
        return studyTasks;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setCauses(List<Cause> causes) {
        this.causes = causes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNumberOfActivities(Integer numberOfActivities) {
        this.numberOfActivities = numberOfActivities;
    }

    public void setRemainingPoints(Integer remainingPoints) {
        this.remainingPoints = remainingPoints;
    }

    public void setRemainingTime(Integer remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setRemainingTimeRange(String remainingTimeRange) {
        this.remainingTimeRange = remainingTimeRange;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
    }

    public void setStudyName(String studyName) {
        this.studyName = studyName;
    }

    public void setStudyTasks(ArrayList<StudyTask> studyTasks) {
        this.studyTasks = studyTasks;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Presence byte pattern: for studyId 12 the parcel gets byte 1 then int 12; for null only
        // byte 0 is written, and the constructor then reads no int.
        if (studyId == null) parcel.writeByte((byte) 0);
        else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(studyId);
        }
        parcel.writeString(studyName);
        if (numberOfActivities == null) parcel.writeByte((byte) 0);
        else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(numberOfActivities);
        }
        if (remainingTime == null) parcel.writeByte((byte) 0);
        else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(remainingTime);
        }
        parcel.writeString(remainingTimeRange);
        if (remainingPoints == null) parcel.writeByte((byte) 0);
        else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(remainingPoints);
        }
        parcel.writeString(timeUnit);
        // Lists get the same flag so the reader can restore null rather than an empty list;
        // writeList then writes the size and each element with its type tag.
        if (causes == null) parcel.writeByte((byte) 0);
        else {
            parcel.writeByte((byte) 1);
            parcel.writeList(causes);
        }
        // Skin is written with writeValue, which tags the value with its type and handles null
        // itself, so no presence byte is needed here.
        parcel.writeValue(skin);
        parcel.writeString(status);
        parcel.writeString(icon);
        parcel.writeString(header);
        parcel.writeString(description);
        if (studyTasks == null) parcel.writeByte((byte) 0);
        else {
            parcel.writeByte((byte) 1);
            parcel.writeList(studyTasks);
        }
    }

    /**
     * Reads in the exact order writeToParcel wrote; a parcel written with studyId null starts with
     * byte 0, so the next read is studyName's string, not an int.
     */
    public ActivitiesSummary(Parcel in) {
        if (in.readByte() == 0) {
            studyId = null;
        } else {
            studyId = in.readInt();
        }
        studyName = in.readString();
        if (in.readByte() == 0) {
            numberOfActivities = null;
        } else {
            numberOfActivities = in.readInt();
        }
        if (in.readByte() == 0) {
            remainingTime = null;
        } else {
            remainingTime = in.readInt();
        }
        remainingTimeRange = in.readString();
        if (in.readByte() == 0) {
            remainingPoints = null;
        } else {
            remainingPoints = in.readInt();
        }
        timeUnit = in.readString();
        // List flags are tested against 1 rather than 0; since writeToParcel only writes 0 or 1
        // the two tests agree. readList fills the fresh list, using Cause's class loader to
        // rebuild the elements.
        if (in.readByte() == 1) {
            causes = new ArrayList<>();
            in.readList(causes, Cause.class.getClassLoader());
        } else {
            causes = null;
        }
        // readValue returns Object, hence the cast; a null written by writeValue comes back as
        // null.
        skin = (Skin) in.readValue(Skin.class.getClassLoader());
        status = in.readString();
        icon = in.readString();
        header = in.readString();
        description = in.readString();
        // Same pattern as causes, with StudyTask's class loader; a 0 flag leaves studyTasks null,
        // so getStudyTasks can return null.
        if (in.readByte() == 1) {
            studyTasks = new ArrayList<>();
            in.readList(studyTasks, StudyTask.class.getClassLoader());
        } else {
            studyTasks = null;
        }
    }

    public static final Creator<ActivitiesSummary> CREATOR = new Creator<ActivitiesSummary>() {
        @Override
        public ActivitiesSummary createFromParcel(Parcel in) {
            return new ActivitiesSummary(in);
        }

        @Override
        public ActivitiesSummary[] newArray(int size) {
            return new ActivitiesSummary[size];
        }
    };
}
