/*
 * Describes a color as a plain string together with an optional Gradient, mapped by Gson and
 * passed between Android components as a Parcelable. The two fields go into the parcel in the
 * order plain, then gradient. Neither field is required, and both survive as null.
 */
package edu.renvedex.eureka.pojos.studies.overview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdvancedColor implements Parcelable {

    @SerializedName("plain")
    private String plain;
    @SerializedName("gradient")
    private Gradient gradient;

    /**
     * Reads plain first and then gradient, matching writeToParcel. The class loader passed in is
     * used to find Gradient's CREATOR.
     */
    public AdvancedColor(Parcel in) {
        plain = in.readString();
        gradient = ((Gradient) in.readValue((Gradient.class.getClassLoader())));
    }

    public Gradient getGradient() {
        return gradient;
    }

    public String getPlain() {
        return plain;
    }

    public void setGradient(Gradient gradient) {
        this.gradient = gradient;
    }

    public void setPlain(String plain) {
        this.plain = plain;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plain);
        // writeValue on a Parcelable writes its class name and then calls its own writeToParcel. A
        // null gradient is written as a null marker instead.
        dest.writeValue(gradient);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdvancedColor> CREATOR = new Parcelable.Creator<AdvancedColor>() {
        public AdvancedColor createFromParcel(Parcel in) {
            return new AdvancedColor(in);
        }

        public AdvancedColor[] newArray(int size) {
            return (new AdvancedColor[size]);
        }
    };
}
