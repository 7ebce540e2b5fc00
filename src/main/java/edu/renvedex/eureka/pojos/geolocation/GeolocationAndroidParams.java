/*
 * Holds Android-specific location tuning values and moves them between JSON and Android Parcels.
 * Gson fills the fields by their SerializedName keys. The Parcel form is written by writeToParcel
 * and rebuilt through CREATOR by the Parcel constructor, so both must handle the same fields in
 * the same order. Each of the five Integer fields may be null, so the Parcel form puts a presence
 * byte ahead of each value, and the boolean takes one byte.
 */
package edu.renvedex.eureka.pojos.geolocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GeolocationAndroidParams implements Parcelable {
    /**
     * A wrapper type, so a value missing from the JSON stays null rather than becoming 0, and the
     * Parcel encoding keeps that difference.
     */
    @SerializedName("priority")
    private Integer priority;

    @SerializedName("inactiveTime")
    private Integer inactiveTime;

    @SerializedName("fastestInterval")
    private Integer fastestInterval;

    @SerializedName("intervalInactive")
    private Integer intervalInactive;

    @SerializedName("fastestIntervalInactive")
    private Integer fastestIntervalInactive;

    /**
     * A primitive, so it defaults to false when the JSON omits it and can never be null.
     */
    @SerializedName("backgroundCheck")
    private boolean backgroundCheck;

    /**
     * Gson uses this no-argument constructor, and GeolocationSettings uses it before calling the
     * setters; every Integer starts as null.
     */
    public GeolocationAndroidParams() {
    }

    public Integer getFastestInterval() {
        return this.fastestInterval;
    }

    public Integer getFastestIntervalInactive() {
        return this.fastestIntervalInactive;
    }

    public Integer getInactiveTime() {
        return this.inactiveTime;
    }

    public Integer getIntervalInactive() {
        return this.intervalInactive;
    }

    public Integer getPriority() {
        return this.priority;
    }

    public boolean isBackgroundCheck() {
        return this.backgroundCheck;
    }

    public void setBackgroundCheck(boolean backgroundCheck) {
        this.backgroundCheck = backgroundCheck;
    }

    public void setFastestInterval(Integer fastestInterval) {
        this.fastestInterval = fastestInterval;
    }

    public void setFastestIntervalInactive(Integer fastestIntervalInactive) {
        this.fastestIntervalInactive = fastestIntervalInactive;
    }

    public void setInactiveTime(Integer inactiveTime) {
        this.inactiveTime = inactiveTime;
    }

    public void setIntervalInactive(Integer intervalInactive) {
        this.intervalInactive = intervalInactive;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each nullable field is written as a marker byte, 0 for null or 1 for present, followed
        // by the int only when present; for example, a null priority writes just 0, while an
        // inactiveTime of 300 writes 1 and then 300.
        if (this.priority == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.priority.intValue());
        }
        if (this.inactiveTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.inactiveTime.intValue());
        }
        if (this.fastestInterval == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.fastestInterval.intValue());
        }
        if (this.intervalInactive == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.intervalInactive.intValue());
        }
        if (this.fastestIntervalInactive == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.fastestIntervalInactive.intValue());
        }
        // false is written as 0 and true as 1; the reader treats any nonzero byte as true.
        parcel.writeByte((byte) (this.backgroundCheck ? 1 : 0));
    }

    /**
     * Required by the Parcelable contract; Android calls it to rebuild single instances and arrays
     * when unparceling.
     */
    public static final Parcelable.Creator<GeolocationAndroidParams> CREATOR = new Parcelable.Creator<GeolocationAndroidParams>() {
        @Override
        public GeolocationAndroidParams createFromParcel(Parcel source) {
            return new GeolocationAndroidParams(source);
        }

        @Override
        public GeolocationAndroidParams[] newArray(int size) {
            return new GeolocationAndroidParams[size];
        }
    };

    /**
     * Must read the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later read onto the wrong bytes.
     */
    public GeolocationAndroidParams(Parcel parcel) {
        // A 0 marker means the value was null and no int follows, so nothing more is read for this
        // field.
        if (parcel.readByte() == (byte) 0) {
            this.priority = null;
        } else {
            this.priority = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == (byte) 0) {
            this.inactiveTime = null;
        } else {
            this.inactiveTime = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == (byte) 0) {
            this.fastestInterval = null;
        } else {
            this.fastestInterval = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == (byte) 0) {
            this.intervalInactive = null;
        } else {
            this.intervalInactive = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == (byte) 0) {
            this.fastestIntervalInactive = null;
        } else {
            this.fastestIntervalInactive = Integer.valueOf(parcel.readInt());
        }
        this.backgroundCheck = parcel.readByte() != (byte) 0;
    }
}
