/*
 * Holds image, header, icon, paragraph and message texts that Gson reads from a JSON object, and
 * lets them pass between components as a Parcelable. The five strings are written and read in the
 * order icon, image, header, paragraph, message, which differs from their declaration order; only
 * the match between writeToParcel and the Parcel constructor matters.
 */
package edu.renvedex.eureka.pojos.users.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RandomizationPage implements Parcelable {

    @SerializedName("image")
    private String image;
    @SerializedName("header")
    private String header;
    @SerializedName("icon")
    private String icon;
    @SerializedName("paragraph")
    private String paragraph;
    @SerializedName("message")
    private String message;

    /**
     * This is the only constructor; readString returns null for a string written as null, so
     * fields that were null stay null after the round trip.
     */
    public RandomizationPage(Parcel in) {
        icon = in.readString();
        image = in.readString();
        header = in.readString();
        paragraph = in.readString();
        message = in.readString();
    }

    public static final Creator<RandomizationPage> CREATOR = new Creator<RandomizationPage>() {
        @Override
        public RandomizationPage createFromParcel(Parcel in) {
            return new RandomizationPage(in);
        }

        @Override
        public RandomizationPage[] newArray(int size) {
            return new RandomizationPage[size];
        }
    };

    public String getHeader() {
        return header;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(icon);
        parcel.writeString(image);
        parcel.writeString(header);
        parcel.writeString(paragraph);
        parcel.writeString(message);
    }
}
