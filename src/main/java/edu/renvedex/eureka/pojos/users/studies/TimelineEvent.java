package edu.renvedex.eureka.pojos.users.studies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One event on a study timeline: its name, status ("complete" or not), icon URL and how far away
 * it is, e.g. "now" or "in 2 days".
 */
public class TimelineEvent implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private String status;

    @SerializedName("icon")
    private String icon;

    @SerializedName("distance_of_time")
    private String distanceOfTime;

    /**
     * Reads name, status, icon, then distanceOfTime, the order writeToParcel uses.
     */
    public TimelineEvent(Parcel in) {
        this.name = in.readString();
        this.status = in.readString();
        this.icon = in.readString();
        this.distanceOfTime = in.readString();
    }

    public final static Parcelable.Creator<TimelineEvent> CREATOR = new Creator<TimelineEvent>() {

        @Override
        public TimelineEvent createFromParcel(Parcel in) {
            return new TimelineEvent(in);
        }

        @Override
        public TimelineEvent[] newArray(int size) {
            return (new TimelineEvent[size]);
        }

    };

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getIcon() {
        return icon;
    }

    public String getDistanceOfTime() {
        return distanceOfTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(icon);
        dest.writeString(distanceOfTime);
    }
}
