/*
 * Describes a gradient as a list of color strings and a direction string, both kept as received
 * from JSON. It parcels the list behind a presence flag, so a null list survives the round trip.
 */
package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Gradient implements Parcelable {
    @SerializedName("colors")
    private List<String> colors = null;
    @SerializedName("direction")
    private String direction;
    public final static Parcelable.Creator<Gradient> CREATOR = new Creator<Gradient>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Gradient createFromParcel(Parcel in) {
            return new Gradient(in);
        }

        public Gradient[] newArray(int size) {
            return (new Gradient[size]);
        }

    };

    public Gradient(Parcel in) {
        // The leading byte must be 1 for a list to be read; any other value gives null colors.
        // Example: colors ["a","b"] are written as byte 1, the list, then the direction.
        if (in.readByte() == 0x01) {
            this.colors = new ArrayList<>();
            in.readList(this.colors, (String.class.getClassLoader()));
        } else {
            this.colors = null;
        }
        this.direction = in.readString();
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flag byte comes before the list so the reader knows whether a list follows.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (colors == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(colors);
        }
        dest.writeString(direction);
    }

}
