/*
 * Pairs a TrackerInfo with a date string. Gson fills it from a "measurements" list, and it passes
 * through Parcels by writing the tracker info first and the date second; the Parcel constructor
 * reads them in that same order.
 */
package edu.renvedex.eureka.pojos.studies.graph_answers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GraphAnswer implements Parcelable {

    @SerializedName("tracker_info")
    private TrackerInfo trackerInfo;
    @SerializedName("date")
    private String date;

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<GraphAnswer> CREATOR = new Creator<GraphAnswer>() {
        @Override
        public GraphAnswer createFromParcel(Parcel in) {
            return new GraphAnswer(in);
        }

        @Override
        public GraphAnswer[] newArray(int size) {
            return new GraphAnswer[size];
        }
    };

    public String getDate() {
        return date;
    }

    public TrackerInfo getTrackerInfo() {
        return trackerInfo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTrackerInfo(TrackerInfo trackerInfo) {
        this.trackerInfo = trackerInfo;
    }

    public GraphAnswer(Parcel in) {
        // readParcelable uses the class name stored by writeParcelable, so a null trackerInfo
        // comes back as null.
        trackerInfo = in.readParcelable(TrackerInfo.class.getClassLoader());
        date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor: the parcelable first, then the string.
        dest.writeParcelable(trackerInfo, flags);
        dest.writeString(date);
    }
}
