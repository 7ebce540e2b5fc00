package edu.renvedex.eureka.pojos.studies.evisits.complete;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Content of the page shown after a task is completed: the points it earned, null when none are
 * given.
 */
public class Content implements Parcelable {

    @SerializedName("points")
    private Integer points;

    public Content(Parcel in) {
        // presence byte first, since a Parcel int can't hold null
        points = in.readByte() == 0 ? null : in.readInt();
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public Integer getPoints() {
        return points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (points == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(points);
        }
    }
}
