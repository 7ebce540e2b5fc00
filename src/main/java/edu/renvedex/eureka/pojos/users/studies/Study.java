/*
 * Describes a study as Gson reads it from JSON and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in one fixed order that
 * must stay identical on both sides, because a mismatch shifts every later read. Each nullable
 * Integer is prefixed with a presence byte, each boolean takes one byte, nested objects go through
 * writeParcelable and readParcelable, and lists use the typed-list calls. Getters return the
 * stored objects themselves, so changes to a returned list show through.
 */
package edu.renvedex.eureka.pojos.users.studies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.causes.Length;
import edu.renvedex.eureka.pojos.causes.Skin;
import edu.renvedex.eureka.pojos.causes.StudyContact;
import edu.renvedex.eureka.pojos.causes.Time;
import edu.renvedex.eureka.pojos.studies.activities.tasks.StudyTask;

import java.util.ArrayList;
import java.util.List;

public class Study implements Parcelable {

    /**
     * Starts null rather than empty; a null list is parcelled as -1 and read back as null.
     */
    @SerializedName("causes")
    private ArrayList<Cause> causes = null;
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("status")
    private String status;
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
    @SerializedName("icon")
    private String icon;
    @SerializedName("permalink")
    private String permalink;
    @SerializedName("length")
    private Length length;
    @SerializedName("reward")
    private Integer reward;
    @SerializedName("time")
    private Time time;
    @SerializedName("private")
    private boolean isPrivate;
    @SerializedName("exclusive")
    private boolean exclusive;
    @SerializedName("skin")
    private Skin skin;
    @SerializedName("study_contact")
    private StudyContact studyContact;
    @SerializedName("platforms")
    private ArrayList<String> platforms;
    private ArrayList<StudyTask> studyTasks;

    /**
     * Leaves every wrapper, object and list null and both primitive booleans false.
     */
    public Study() {}

    /**
     * Android looks up this static field by name to rebuild Study objects from a Parcel.
     */
    public final static Parcelable.Creator<Study> CREATOR = new Creator<Study>() {
        @Override
        public Study createFromParcel(Parcel in) {
            return new Study(in);
        }

        @Override
        public Study[] newArray(int size) {
            return (new Study[size]);
        }
    };

    public ArrayList<Cause> getCauses() {
        return causes;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public Length getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberOfActivities() {
        return numberOfActivities;
    }

    public String getPermalink() {
        return permalink;
    }

    /**
     * Declared to return a List but hands back the stored ArrayList itself, not a copy.
     */
    public List<String> getPlatforms() {
        return platforms;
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

    public Integer getReward() {
        return reward;
    }

    public Skin getSkin() {
        return skin;
    }

    public String getStatus() {
        return status;
    }

    public StudyContact getStudyContact() {
        return studyContact;
    }

    public ArrayList<StudyTask> getStudyTasks() {
        return studyTasks;
    }

    public Time getTime() {
        return time;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setCauses(ArrayList<Cause> causes) {
        this.causes = causes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public void setIcon(String logoUrl) {
        this.icon = logoUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLength(Length length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfActivities(Integer numberOfActivities) {
        this.numberOfActivities = numberOfActivities;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public void setPlatforms(ArrayList<String> platforms) {
        this.platforms = platforms;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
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

    public void setReward(Integer reward) {
        this.reward = reward;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudyContact(StudyContact studyContact) {
        this.studyContact = studyContact;
    }

    public void setStudyTasks(ArrayList<StudyTask> studyTasks) {
        this.studyTasks = studyTasks;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes before each nullable Integer: a lone 0 for null, or 1 followed by
        // the int. An id of 7 writes byte 1 then int 7, while a null id writes only 0.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(status);
        if (numberOfActivities == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(numberOfActivities);
        }
        if (remainingTime == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(remainingTime);
        }
        dest.writeString(remainingTimeRange);
        if (remainingPoints == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(remainingPoints);
        }
        dest.writeString(timeUnit);
        dest.writeString(icon);
        dest.writeString(permalink);
        // Nested Parcelables are written with their class name so the reader can rebuild them; a
        // null is written as a null marker and read back as null.
        dest.writeParcelable(length, flags);
        if (reward == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(reward);
        }
        dest.writeParcelable(time, flags);
        // Primitive booleans need no null marker, so each takes one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeByte((byte) (exclusive ? 1 : 0));
        // Typed lists carry no class name, so the reader must supply each element type's CREATOR,
        // as the constructor does for Cause and StudyTask.
        dest.writeTypedList(causes);
        dest.writeParcelable(skin, flags);
        dest.writeParcelable(studyContact, flags);
        // Matched on the read side by createStringArrayList.
        dest.writeStringList(platforms);
        dest.writeTypedList(studyTasks);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order; one field read out of place
     * would misalign every value after it.
     */
    public Study(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.name = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        // Same presence-byte pattern as id: a 0 byte means null and no int follows.
        if (in.readByte() == 0) {
            this.numberOfActivities = null;
        } else {
            this.numberOfActivities = in.readInt();
        }
        if (in.readByte() == 0) {
            this.remainingTime = null;
        } else {
            this.remainingTime = in.readInt();
        }
        this.remainingTimeRange = in.readString();
        if (in.readByte() == 0) {
            this.remainingPoints = null;
        } else {
            this.remainingPoints = in.readInt();
        }
        this.timeUnit = in.readString();
        this.icon = in.readString();
        this.permalink = in.readString();
        // The class loader lets the Parcel find the concrete class named in the stream and its
        // CREATOR.
        this.length = in.readParcelable(Length.class.getClassLoader());
        if (in.readByte() == 0) {
            this.reward = null;
        } else {
            this.reward = in.readInt();
        }
        this.time = in.readParcelable(Time.class.getClassLoader());
        // Any nonzero byte counts as true, which matches the 1 written for true.
        this.isPrivate = in.readByte() != 0;
        this.exclusive = in.readByte() != 0;
        // A list written as -1 (null) comes back as null here, not as an empty list.
        this.causes = in.createTypedArrayList(Cause.CREATOR);
        this.skin = in.readParcelable(Skin.class.getClassLoader());
        this.studyContact = in.readParcelable(StudyContact.class.getClassLoader());
        this.platforms = in.createStringArrayList();
        this.studyTasks = in.createTypedArrayList(StudyTask.CREATOR);
    }

}
