/*
 * Holds one page of content, made of an icon string, a header string and an ordered list of
 * paragraphs. It is filled from JSON through the serialized names and passed between Android
 * components as a Parcelable. Each paragraph is written by its own writeToParcel and rebuilt
 * through its CREATOR.
 */
package edu.renvedex.eureka.pojos.geolocation.geofencing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeofencingPage implements Parcelable {

    @SerializedName("icon")
    private String icon;
    @SerializedName("header")
    private String header;
    @SerializedName("paragraphs")
    private List<GeofencingPageParagraph> paragraphs;

    /**
     * Rebuilds a page from a parcel written by writeToParcel. The reads must keep the write order
     * (icon, header, list), or the two strings land in each other's fields.
     */
    public GeofencingPage(Parcel in) {
        this.icon = in.readString();
        this.header = in.readString();
        // A list written as null comes back as null, not as an empty list.
        this.paragraphs = in.createTypedArrayList(GeofencingPageParagraph.CREATOR);
    }

    public String getHeader() {
        return header;
    }

    public String getIcon() {
        return icon;
    }

    public List<GeofencingPageParagraph> getParagraphs() {
        return paragraphs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.header);
        dest.writeTypedList(this.paragraphs);
    }

    /**
     * Parcel calls this to recreate pages, one at a time or into arrays.
     */
    public static final Creator<GeofencingPage> CREATOR = new Creator<GeofencingPage>() {
        public GeofencingPage createFromParcel(Parcel in) {
            return new GeofencingPage(in);
        }

        public GeofencingPage[] newArray(int size) {
            return new GeofencingPage[size];
        }
    };
}
