/*
 * Holds one cause entry of a user's impact data, filled by Gson from JSON keys such as "points"
 * and "level_up", and flattened into an Android Parcel so it can travel between components.
 * writeToParcel and the Parcel constructor must walk the fields in the same order: id, withdrawn,
 * points, level, pointsToReachNextLevel, pointsBetweenLevel, levelPoints, cause, levelUp,
 * causeName, listLayoutType. Each nullable number goes out as a marker byte, followed by the int
 * only when a value is present. So a null costs one byte, and the reader skips the int.
 */
package edu.renvedex.eureka.pojos.users.impact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.causes.Cause;

public class Causes implements Parcelable {
    @SerializedName("id")
    private Integer id;

    /**
     * Builds an entry that carries only a layout type; every mapped field stays null, and levelUp
     * stays false, until set.
     */
    public Causes(int listLayoutType) {
        this.listLayoutType = listLayoutType;
    }

    /**
     * withdrawn is a boxed Boolean, so it can hold three states, which is why it gets its own
     * encoding in the Parcel rather than the presence-marker pattern.
     */
    @SerializedName("withdrawn")
    private Boolean withdrawn;
    @SerializedName("points")
    private Integer points;
    @SerializedName("level")
    private Integer level;
    @SerializedName("points_to_reach_next_level")
    private Integer pointsToReachNextLevel;
    @SerializedName("points_between_level")
    private Integer pointsBetweenLevel;
    @SerializedName("level_points")
    private Integer levelPoints;
    @SerializedName("cause")
    private Cause cause;
    @SerializedName("level_up")
    private boolean levelUp;
    @SerializedName("cause_name")
    private String causeName;
    /**
     * Carries no SerializedName, unlike the fields around it; it is set by the constructor or
     * setter and is still written to the Parcel as the final int.
     */
    private int listLayoutType;

    public Cause getCause() {
        return cause;
    }

    public String getCauseName() {
        return causeName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getLevelPoints() {
        return levelPoints;
    }

    public int getListLayoutType() {
        return listLayoutType;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getPointsBetweenLevel() {
        return pointsBetweenLevel;
    }

    public Integer getPointsToReachNextLevel() {
        return pointsToReachNextLevel;
    }

    public Boolean getWithdrawn() {
        return withdrawn;
    }

    public boolean isLevelUp() {
        return levelUp;
    }

    public void setCause(Cause cause) {
        this.cause = cause;
    }

    public void setCauseName(String causeName) {
        this.causeName = causeName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelPoints(Integer levelPoints) {
        this.levelPoints = levelPoints;
    }

    public void setLevelUp(boolean levelUp) {
        this.levelUp = levelUp;
    }

    public void setListLayoutType(int listLayoutType) {
        this.listLayoutType = listLayoutType;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setPointsBetweenLevel(Integer pointsBetweenLevel) {
        this.pointsBetweenLevel = pointsBetweenLevel;
    }

    public void setPointsToReachNextLevel(Integer pointsToReachNextLevel) {
        this.pointsToReachNextLevel = pointsToReachNextLevel;
    }

    public void setWithdrawn(Boolean withdrawn) {
        this.withdrawn = withdrawn;
    }

    /**
     * Android uses CREATOR to rebuild entries from a Parcel, including when Impact reads its
     * causes list with this class's loader.
     */
    public static final Parcelable.Creator<Causes> CREATOR = new Parcelable.Creator<Causes>() {
        @Override
        public Causes createFromParcel(Parcel in) {
            return new Causes(in);
        }

        @Override
        public Causes[] newArray(int size) {
            return new Causes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 7 writes byte 0x01 then int 7; a null id writes only 0x00, which the
        // constructor reads back as null without consuming an int.
        if (this.id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.id);
        }
        // Packs the three-state Boolean into one byte: null is 0, true is 1, false is 2; the
        // reader maps 0 to null and any other value to whether it equals 1.
        dest.writeByte((byte) (this.withdrawn == null ? 0 : this.withdrawn ? 1 : 2));
        if (this.points == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.points);
        }
        if (this.level == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.level);
        }
        if (this.pointsToReachNextLevel == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.pointsToReachNextLevel);
        }
        if (this.pointsBetweenLevel == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.pointsBetweenLevel);
        }
        if (this.levelPoints == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.levelPoints);
        }
        // The nested Cause is written as a Parcelable together with its class name, so it may be
        // null, and it is rebuilt with Cause's class loader on the way back.
        dest.writeParcelable(this.cause, flags);
        // The primitive flag needs no null marker; 1 means true.
        dest.writeByte((byte) (levelUp ? 0x01 : 0x00));
        dest.writeString(causeName);
        dest.writeInt(this.listLayoutType);
    }

    /**
     * Must read bytes in exactly the order writeToParcel wrote them; reading one field out of
     * place shifts every later value.
     */
    public Causes(Parcel in) {
        if (in.readByte() == 0x00) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        byte withdrawnVal = in.readByte();
        this.withdrawn = withdrawnVal == 0x00 ? null : withdrawnVal == 0x01;
        if (in.readByte() == 0x00) {
            this.points = null;
        } else {
            this.points = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.level = null;
        } else {
            this.level = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.pointsToReachNextLevel = null;
        } else {
            this.pointsToReachNextLevel = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.pointsBetweenLevel = null;
        } else {
            this.pointsBetweenLevel = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.levelPoints = null;
        } else {
            this.levelPoints = in.readInt();
        }
        this.cause = in.readParcelable(Cause.class.getClassLoader());
        // Any nonzero byte counts as true.
        this.levelUp = in.readByte() != 0x00;
        this.causeName = in.readString();
        this.listLayoutType = in.readInt();
    }
}
