/*
 * A gradient given by a list of color strings and a direction string, mapped by Gson and moved as
 * a Parcelable. In the parcel, the list is preceded by a presence byte so that a null list and an
 * empty list stay distinct. The direction string always follows last.
 */
package edu.renvedex.eureka.pojos.studies.overview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Gradient implements Parcelable {
    /**
     * Starts as null, so a JSON object without "colors" leaves the list null rather than empty.
     */
    @SerializedName("colors")
    private List<String> colors = null;
    @SerializedName("direction")
    private String direction;


    /**
     * Reads the presence byte, then the list if present, then the direction, mirroring
     * writeToParcel.
     */
    public Gradient(Parcel in) {
        // Only a flag of exactly 0x01 reads a list. Any other byte leaves colors null and goes
        // straight to the direction.
        if (in.readByte() == 0x01) {
            colors = new ArrayList<String>();
            // readList appends into the new ArrayList, so the list must be created before this
            // call.
            in.readList(colors, String.class.getClassLoader());
        } else {
            colors = null;
        }
        direction = in.readString();
    }

    public List<String> getColors() {
        return colors;
    }

    public String getDirection() {
        return direction;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // For example, ["#fff", "#000"] writes 0x01, then the two-element list, then the
        // direction. A null list writes only 0x00 before the direction.
        if (colors == null) {
            dest.writeByte(((byte) 0x00));
        } else {
            dest.writeByte(((byte) 0x01));
            dest.writeList(colors);
        }
        dest.writeString(direction);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Gradient> CREATOR = new Parcelable.Creator<Gradient>() {
        public Gradient createFromParcel(Parcel in) {
            return new Gradient(in);
        }

        public Gradient[] newArray(int size) {
            return (new Gradient[size]);
        }
    };
}
