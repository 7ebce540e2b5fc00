/*
 * Holds one paragraph: an icon string plus a PlatformText read from the JSON key texts. It is
 * parcelled as the icon followed by the nested PlatformText.
 */
package edu.renvedex.eureka.pojos.geolocation.geofencing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GeofencingPageParagraph implements Parcelable {

    @SerializedName("icon")
    private String icon;
    @SerializedName("texts")
    private PlatformText platformText;

    public GeofencingPageParagraph(Parcel in) {
        this.icon = in.readString();
        // Passing PlatformText's class loader lets the nested class be resolved when the parcel is
        // read; a null written by writeParcelable reads back as null.
        this.platformText = in.readParcelable(PlatformText.class.getClassLoader());
    }

    public String getIcon() {
        return icon;
    }

    public PlatformText getPlatformText() {
        return platformText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        // writeParcelable records the nested object's class before its fields, which
        // readParcelable uses to find the creator.
        dest.writeParcelable(this.platformText, flags);
    }

    public static final Creator<GeofencingPageParagraph> CREATOR = new Creator<GeofencingPageParagraph>() {
        public GeofencingPageParagraph createFromParcel(Parcel in) {
            return new GeofencingPageParagraph(in);
        }

        public GeofencingPageParagraph[] newArray(int size) {
            return new GeofencingPageParagraph[size];
        }
    };
}
