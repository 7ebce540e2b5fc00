/*
 * Pairs two Option objects, one taken from the JSON key true and one from the key false, each with
 * its own next_screen value. Both are parcelled as nested Parcelables, true first.
 */
package edu.renvedex.eureka.pojos.studies.evisits.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Options implements Parcelable {
    @SerializedName("true")
    private Option optionTrue;
    @SerializedName("false")
    private Option optionFalse;

    /**
     * Reads optionTrue before optionFalse to mirror writeToParcel; swapping the two reads would
     * exchange the branches. Either one comes back null when its key was absent, because
     * writeParcelable then wrote null.
     */
    public Options(Parcel in) {
        optionTrue = in.readParcelable(Option.class.getClassLoader());
        optionFalse = in.readParcelable(Option.class.getClassLoader());
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

    public Option getOptionFalse() {
        return optionFalse;
    }

    public Option getOptionTrue() {
        return optionTrue;
    }

    public void setOptionFalse(Option optionFalse) {
        this.optionFalse = optionFalse;
    }

    public void setOptionTrue(Option optionTrue) {
        this.optionTrue = optionTrue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(optionTrue, flags);
        dest.writeParcelable(optionFalse, flags);
    }
}
