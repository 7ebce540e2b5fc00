/*
 * A titled list of TimelineEvent entries with an icon, which Gson fills from the "title", "icon"
 * and "events" keys and which Android can parcel. The parcel carries the title, then the icon,
 * then the event list, and the Parcel constructor reads them in that same order.
 */
package edu.renvedex.eureka.pojos.users.studies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Timeline implements Parcelable {

    /**
     * Null when "events" is missing; a null list is parcelled as -1 and read back as null.
     */
    @SerializedName("events")
    private ArrayList<TimelineEvent> timelineEventList;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    public Timeline(Parcel in) {
        this.title = in.readString();
        this.icon = in.readString();
        // Each event is rebuilt through TimelineEvent.CREATOR, so that type must supply a matching
        // Parcelable creator.
        this.timelineEventList = in.createTypedArrayList(TimelineEvent.CREATOR);
    }

    public final static Parcelable.Creator<Timeline> CREATOR = new Creator<Timeline>() {

        @Override
        public Timeline createFromParcel(Parcel in) {
            return new Timeline(in);
        }

        @Override
        public Timeline[] newArray(int size) {
            return (new Timeline[size]);
        }

    };

    public String getIcon() {
        return icon;
    }

    public ArrayList<TimelineEvent> getTimelineEventList() {
        return timelineEventList;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTimelineEventList(ArrayList<TimelineEvent> timelineEventList) {
        this.timelineEventList = timelineEventList;
    }

    public void setTitle(String timelineName) {
        this.title = timelineName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeTypedList(timelineEventList);
    }

}
