/*
 * Holds the optional shipping device id attached to an activity. Gson maps it from JSON, and it is
 * Parcelable so it can travel inside the parcel that Activity writes.
 */
package edu.renvedex.eureka.pojos.studies.activities.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Metadata implements Parcelable {

    @SerializedName("shipping_device_id")
    private Integer shippingDeviceId;

    public Metadata(Parcel in) {
        // A 0 presence byte means the id was null and no int follows. Otherwise, the int after the
        // byte is the id.
        if (in.readByte() == 0) {
            shippingDeviceId = null;
        } else {
            shippingDeviceId = in.readInt();
        }
    }

    public Integer getShippingDeviceId() {
        return shippingDeviceId;
    }

    public void setShippingDeviceId(Integer shippingDeviceId) {
        this.shippingDeviceId = shippingDeviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor: a lone 0 byte for null, or else byte 1 followed by the int, so
        // reading and writing stay aligned.
        if (shippingDeviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shippingDeviceId);
        }
    }

    /**
     * Used when the parcel is read to rebuild a Metadata object, including when Activity reads the
     * value back.
     */
    public static final Creator<Metadata> CREATOR = new Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel in) {
            return new Metadata(in);
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };
}
