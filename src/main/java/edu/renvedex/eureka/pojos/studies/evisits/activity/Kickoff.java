/*
 * Models a kickoff block made of an icon, a header, a paragraph and a list of Activity objects.
 * Gson fills it from JSON, and it passes between Android components as a Parcelable. The three
 * strings are parcelled first and the list last, and the constructor reads them back in that same
 * order.
 */
package edu.renvedex.eureka.pojos.studies.evisits.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Kickoff implements Parcelable {
    @SerializedName("icon")
    private String icon;
    @SerializedName("header")
    private String header;
    @SerializedName("paragraph")
    private String paragraph;
    @SerializedName("activities")
    private ArrayList<Activity> activities;

    public Kickoff(Parcel in) {
        icon = in.readString();
        header = in.readString();
        paragraph = in.readString();
        // Rebuilds each element through Activity.CREATOR. A list written as null comes back as
        // null, not as an empty list.
        activities = in.createTypedArrayList(Activity.CREATOR);
    }

    public static final Creator<Kickoff> CREATOR = new Creator<Kickoff>() {
        @Override
        public Kickoff createFromParcel(Parcel in) {
            return new Kickoff(in);
        }

        @Override
        public Kickoff[] newArray(int size) {
            return new Kickoff[size];
        }
    };

    public ArrayList<Activity> getActivities() {
        return activities;
    }

    public String getHeader() {
        return header;
    }

    public String getIcon() {
        return icon;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setActivities(ArrayList<Activity> activities) {
        this.activities = activities;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(header);
        dest.writeString(paragraph);
        // writeTypedList calls each Activity's writeToParcel in turn, so Activity's own field
        // order governs the bytes inside this list.
        dest.writeTypedList(activities);
    }
}
