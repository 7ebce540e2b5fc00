/*
 * Carries two variants of one text, one under the JSON key ios and one under android, and parcels
 * them in that order.
 */
package edu.renvedex.eureka.pojos.geolocation.geofencing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlatformText implements Parcelable {

    @SerializedName("ios")
    private String ios;
    @SerializedName("android")
    private String android;

    /**
     * Reads ios before android to mirror writeToParcel. Because both are strings, swapping the
     * order on one side would silently exchange the two texts rather than fail.
     */
    public PlatformText(Parcel in) {
        this.ios = in.readString();
        this.android = in.readString();
    }

    public String getAndroid() {
        return android;
    }

    public String getIos() {
        return ios;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ios);
        dest.writeString(this.android);
    }

    public static final Creator<PlatformText> CREATOR = new Creator<PlatformText>() {
        public PlatformText createFromParcel(Parcel in) {
            return new PlatformText(in);
        }

        public PlatformText[] newArray(int size) {
            return new PlatformText[size];
        }
    };
}
