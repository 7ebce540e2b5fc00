/*
 * Holds a user's overall impact totals from JSON, including a list of per-cause Causes entries,
 * and packs them into an Android Parcel. Each nullable Integer and the list are preceded by a
 * presence byte: 0 for null, 1 for a value. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them: eurekaLevel, eurekaPoints, pointsToReachNextLevel, causes,
 * levelPoints, dataPoints. Reordering either side without the other misaligns every field after
 * the change.
 */
package edu.renvedex.eureka.pojos.users.impact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Impact implements Parcelable {
    @SerializedName("eureka_level")
    private Integer eurekaLevel;
    @SerializedName("eureka_points")
    private Integer eurekaPoints;
    @SerializedName("points_to_reach_next_level")
    private Integer pointsToReachNextLevel;
    /**
     * Each element is itself Parcelable, which lets the whole list be written into the same Parcel
     * as the totals.
     */
    @SerializedName("causes")
    private ArrayList<Causes> causes;
    @SerializedName("level_points")
    private Integer levelPoints;
    @SerializedName("data_points")
    private Integer dataPoints;

    public ArrayList<Causes> getCauses() {
        return causes;
    }

    public Integer getDataPoints() {
        return dataPoints;
    }

    public Integer getEurekaLevel() {
        return eurekaLevel;
    }

    public Integer getEurekaPoints() {
        return eurekaPoints;
    }

    public Integer getLevelPoints() {
        return levelPoints;
    }

    public Integer getPointsToReachNextLevel() {
        return pointsToReachNextLevel;
    }

    public void setCauses(ArrayList<Causes> causes) {
        this.causes = causes;
    }

    public void setDataPoints(Integer dataPoints) {
        this.dataPoints = dataPoints;
    }

    public void setEurekaLevel(Integer eurekaLevel) {
        this.eurekaLevel = eurekaLevel;
    }

    public void setEurekaPoints(Integer eurekaPoints) {
        this.eurekaPoints = eurekaPoints;
    }

    public void setLevelPoints(Integer levelPoints) {
        this.levelPoints = levelPoints;
    }

    public void setPointsToReachNextLevel(Integer pointsToReachNextLevel) {
        this.pointsToReachNextLevel = pointsToReachNextLevel;
    }

    public static final Creator<Impact> CREATOR = new Creator<Impact>() {
        @Override
        public Impact createFromParcel(Parcel in) {
            return new Impact(in);
        }

        @Override
        public Impact[] newArray(int size) {
            return new Impact[size];
        }
    };

    /**
     * Example: a null eurekaLevel leaves a single 0x00 byte, so the next readByte is already the
     * eurekaPoints marker.
     */
    public Impact(Parcel in) {
        if (in.readByte() == 0x00) {
            this.eurekaLevel = null;
        } else {
            this.eurekaLevel = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.eurekaPoints = null;
        } else {
            this.eurekaPoints = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.pointsToReachNextLevel = null;
        } else {
            this.pointsToReachNextLevel = in.readInt();
        }

        // Unlike the other markers, this test is for 0x01, which gives the same result because
        // writeToParcel emits only 0 or 1. An empty list writes 1 and comes back as an empty list,
        // not null.
        if (in.readByte() == 0x01) {
            this.causes = new ArrayList<Causes>();
            // Passes the Causes class loader so each element can be rebuilt through
            // Causes.CREATOR.
            in.readList(this.causes, Causes.class.getClassLoader());
        } else {
            this.causes = null;
        }

        if (in.readByte() == 0x00) {
            this.levelPoints = null;
        } else {
            this.levelPoints = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.dataPoints = null;
        } else {
            this.dataPoints = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.eurekaLevel == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.eurekaLevel);
        }
        if (this.eurekaPoints == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.eurekaPoints);
        }
        if (this.pointsToReachNextLevel == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.pointsToReachNextLevel);
        }
        if (this.causes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes the size and then each element, and the Causes entries go in
            // through their own writeToParcel.
            dest.writeList(this.causes);
        }
        if (this.levelPoints == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.levelPoints);
        }
        if (this.dataPoints == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.dataPoints);
        }
    }
}
