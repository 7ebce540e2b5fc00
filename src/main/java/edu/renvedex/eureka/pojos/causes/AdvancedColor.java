/*
 * Pairs a plain color string with an optional gradient and lets them cross Android component
 * boundaries as a Parcelable. The parcel holds the plain string first, then the gradient as a
 * tagged value.
 */
package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdvancedColor implements Parcelable {

    @SerializedName("plain")
    private String plain;
    @SerializedName("gradient")
    private Gradient gradient;
    /**
     * Android uses this creator to rebuild instances through the parcel constructor.
     */
    public final static Parcelable.Creator<AdvancedColor> CREATOR = new Creator<AdvancedColor>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AdvancedColor createFromParcel(Parcel in) {
            return new AdvancedColor(in);
        }

        public AdvancedColor[] newArray(int size) {
            return (new AdvancedColor[size]);
        }

    };

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side without the
     * other corrupts every field after the change.
     */
    public AdvancedColor(Parcel in) {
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plain);
        dest.writeValue(gradient);
    }

}
