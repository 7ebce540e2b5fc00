/*
 * Same shape and parcel layout as AdvancedColor: a plain color string and an optional Gradient,
 * written as a string followed by a tagged value.
 */
package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Color implements Parcelable {
    @SerializedName("plain")
    private String plain;
    @SerializedName("gradient")
    private Gradient gradient;
    /**
     * Android uses this creator to rebuild Color objects from a parcel.
     */
    public final static Parcelable.Creator<Color> CREATOR = new Creator<Color>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Color createFromParcel(Parcel in) {
            return new Color(in);
        }

        public Color[] newArray(int size) {
            return (new Color[size]);
        }

    };

    /**
     * Must read in writeToParcel's order; readValue returns null when a null gradient was written.
     */
    public Color(Parcel in) {
        this.plain = in.readString();
        this.gradient = ((Gradient) in.readValue((Gradient.class.getClassLoader())));
    }

    public Gradient getGradient() {
        return gradient;
    }

    public void setGradient(Gradient gradient) {
        this.gradient = gradient;
    }

    public String getPlain() {
        return plain;
    }

    public void setPlain(String plain) {
        this.plain = plain;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag first, so a null gradient comes back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plain);
        dest.writeValue(gradient);
    }

}
