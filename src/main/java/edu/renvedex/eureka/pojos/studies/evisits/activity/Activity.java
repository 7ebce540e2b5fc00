/*
 * Holds one study activity that Gson reads from JSON, where each @SerializedName key such as
 * time_to_complete maps onto a member, and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in one shared order:
 * name, description, timeToComplete, timeRangeToComplete, permalink, points, itemType,
 * activityIndex, sectionSize, then the nested Metadata. That order differs from the declaration
 * order. Each nullable Integer is flattened as a presence byte, followed by an int only when a
 * value is present.
 */
package edu.renvedex.eureka.pojos.studies.evisits.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Activity implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("time_to_complete")
    private Integer timeToComplete;
    @SerializedName("time_range_to_complete")
    private String timeRangeToComplete;
    @SerializedName("permalink")
    private String permalink;
    @SerializedName("points")
    private Integer points;
    @SerializedName("item_type")
    private String itemType;
    /**
     * Nested object parcelled by its own writeToParcel. It is the last item in the parcel layout,
     * even though it is declared before activityIndex and sectionSize.
     */
    @SerializedName("metadata")
    private Metadata metadata;
    @SerializedName("activity_index")
    private Integer activityIndex;
    @SerializedName("section_size")
    private Integer sectionSize;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * Reading any field out of turn shifts every later read onto the wrong bytes.
     */
    public Activity(Parcel in) {
        name = in.readString();
        description = in.readString();
        // Presence byte: 0 means the writer had null and wrote no int, so nothing more is read for
        // this field. Any other value is followed by the int itself.
        if (in.readByte() == 0) {
            timeToComplete = null;
        } else {
            timeToComplete = in.readInt();
        }
        timeRangeToComplete = in.readString();
        permalink = in.readString();
        if (in.readByte() == 0) {
            points = null;
        } else {
            points = in.readInt();
        }
        itemType = in.readString();
        if (in.readByte() == 0) {
            activityIndex = null;
        } else {
            activityIndex = in.readInt();
        }
        if (in.readByte() == 0) {
            sectionSize = null;
        } else {
            sectionSize = in.readInt();
        }
        // Passes Metadata's class loader so the nested Parcelable's class can be resolved. A null
        // written by writeParcelable comes back as null.
        metadata = in.readParcelable(Metadata.class.getClassLoader());
    }

    /**
     * Factory used by the Parcel framework, and by Kickoff's createTypedArrayList, to rebuild
     * Activity objects and arrays of them.
     */
    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };

    public Integer getActivityIndex() {
        return activityIndex;
    }

    public String getDescription() {
        return description;
    }

    public String getItemType() {
        return itemType;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getName() {
        return name;
    }

    public String getPermalink() {
        return permalink;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getSectionSize() {
        return sectionSize;
    }

    public String getTimeRangeToComplete() {
        return timeRangeToComplete;
    }

    public Integer getTimeToComplete() {
        return timeToComplete;
    }

    public void setActivityIndex(Integer activityIndex) {
        this.activityIndex = activityIndex;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setSectionSize(Integer sectionSize) {
        this.sectionSize = sectionSize;
    }

    public void setTimeRangeToComplete(String timeRangeToComplete) {
        this.timeRangeToComplete = timeRangeToComplete;
    }

    public void setTimeToComplete(Integer timeToComplete) {
        this.timeToComplete = timeToComplete;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        // timeToComplete 30 is written as byte 1 then int 30, while null is written as byte 0
        // alone. The reader must therefore check the byte before calling readInt.
        if (timeToComplete == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(timeToComplete);
        }
        dest.writeString(timeRangeToComplete);
        dest.writeString(permalink);
        if (points == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(points);
        }
        dest.writeString(itemType);
        if (activityIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(activityIndex);
        }
        if (sectionSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sectionSize);
        }
        // Written last to match the constructor's final readParcelable. The flags are passed on
        // unchanged to the nested Metadata.
        dest.writeParcelable(metadata, flags);
    }
}
