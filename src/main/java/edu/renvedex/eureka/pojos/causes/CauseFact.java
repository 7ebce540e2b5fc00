package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The fact shown on a cause's detail screen: a title, a subtitle and the text itself.
 */
public class CauseFact implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("content")
    private String content;
    public final static Parcelable.Creator<CauseFact> CREATOR = new Creator<CauseFact>() {

        public CauseFact createFromParcel(Parcel in) {
            return new CauseFact(in);
        }

        public CauseFact[] newArray(int size) {
            return (new CauseFact[size]);
        }

    };

    public CauseFact() {
    }

    /**
     * All three fields are strings, so the read order must match writeToParcel exactly.
     */
    public CauseFact(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.content = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(content);
    }
}
