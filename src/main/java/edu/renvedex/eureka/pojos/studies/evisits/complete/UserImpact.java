/*
 * Carries a user's level and point counts, plus a level-up flag, read from JSON by Gson and passed
 * through Parcels. The fields are declared below their setters, but the Parcel order is set by the
 * constructor and writeToParcel: six ints in the order of the field declarations, then the flag as
 * a byte. The two must keep that same order.
 */
package edu.renvedex.eureka.pojos.studies.evisits.complete;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserImpact implements Parcelable{

    /**
     * Each setter only assigns its value; none of them checks the value or keeps the other counts
     * in step.
     */
    public void setDataPoints(int dataPoints) {
        this.dataPoints = dataPoints;
    }

    public void setEurekaLevel(int eurekaLevel) {
        this.eurekaLevel = eurekaLevel;
    }

    public void setEurekaPoints(int eurekaPoints) {
        this.eurekaPoints = eurekaPoints;
    }

    public void setLevelPoints(int levelPoints) {
        this.levelPoints = levelPoints;
    }

    public void setLevelUp(boolean levelUp) {
        this.levelUp = levelUp;
    }

    public void setPointsBetweenLevel(int pointsBetweenLevel) {
        this.pointsBetweenLevel = pointsBetweenLevel;
    }

    public void setPointsToReachNextLevel(int pointsToReachNextLevel) {
        this.pointsToReachNextLevel = pointsToReachNextLevel;
    }

    /**
     * Every field is a primitive, so a key missing from the JSON leaves 0 or false rather than
     * null.
     */
    @SerializedName("eureka_level")
    private int eurekaLevel;
    @SerializedName("eureka_points")
    private int eurekaPoints;
    @SerializedName("points_to_reach_next_level")
    private int pointsToReachNextLevel;
    @SerializedName("points_between_level")
    private int pointsBetweenLevel;
    @SerializedName("level_points")
    private int levelPoints;
    @SerializedName("data_points")
    private int dataPoints;
    @SerializedName("level_up")
    private boolean levelUp;

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<UserImpact> CREATOR = new Creator<UserImpact>() {
        @Override
        public UserImpact createFromParcel(Parcel in) {
            return new UserImpact(in);
        }

        @Override
        public UserImpact[] newArray(int size) {
            return new UserImpact[size];
        }
    };

    public int getDataPoints() {
        return dataPoints;
    }

    public int getEurekaLevel() {
        return eurekaLevel;
    }

    public int getEurekaPoints() {
        return eurekaPoints;
    }

    public int getLevelPoints() {
        return levelPoints;
    }

    public int getPointsBetweenLevel() {
        return pointsBetweenLevel;
    }

    public int getPointsToReachNextLevel() {
        return pointsToReachNextLevel;
    }

    public boolean isLevelUp() {
        return levelUp;
    }

    /**
     * Reads six ints and then one byte, in the order that writeToParcel writes them.
     */
    public UserImpact(Parcel in) {
        eurekaLevel = in.readInt();
        eurekaPoints = in.readInt();
        pointsToReachNextLevel = in.readInt();
        pointsBetweenLevel = in.readInt();
        levelPoints = in.readInt();
        dataPoints = in.readInt();
        // Any byte other than 0 counts as true, although writeToParcel only ever writes 0 or 1.
        levelUp = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eurekaLevel);
        dest.writeInt(eurekaPoints);
        dest.writeInt(pointsToReachNextLevel);
        dest.writeInt(pointsBetweenLevel);
        dest.writeInt(levelPoints);
        dest.writeInt(dataPoints);
        // A boolean goes into the stream as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (levelUp ? 1 : 0));
    }
}
