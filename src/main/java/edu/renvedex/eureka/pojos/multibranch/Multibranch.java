/*
 * Holds a display name and a base URL, filled by Gson from the name and url keys or rebuilt from a
 * Parcel when passed between screens.
 */
package edu.renvedex.eureka.pojos.multibranch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A server environment the app can point at: its display name and base URL. Passed as the
 * MULTIBRANCH extra.
 */
public class Multibranch implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;

    /**
     * Reads name then url, the order writeToParcel writes them; swapping one side alone would
     * silently exchange the two values.
     */
    public Multibranch(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public static final Creator<Multibranch> CREATOR = new Creator<Multibranch>() {
        @Override
        public Multibranch createFromParcel(Parcel in) {
            return new Multibranch(in);
        }

        @Override
        public Multibranch[] newArray(int size) {
            return new Multibranch[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(name);
        dest.writeString(url);
    }
}
