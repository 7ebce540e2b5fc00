/*
 * Describes one page with a title, paragraph, image, screen number, source path and an Options
 * pair holding follow-up values for true and false. Gson maps JSON keys such as image and
 * source_path onto these fields, and the page is parcelled inside Metadata's typed list. The
 * parcel order is title, paragraph, imageUrl, options, screen, then sourcePath.
 */
package edu.renvedex.eureka.pojos.studies.evisits.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SamsungWatchPage implements Parcelable {
    /**
     * Filled from the JSON key image, not from imageUrl.
     */
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("paragraph")
    private String paragraph;
    @SerializedName("screen")
    private Integer screen;
    @SerializedName("title")
    private String title;
    @SerializedName("options")
    private Options options;
    @SerializedName("source_path")
    private String sourcePath;

    public SamsungWatchPage(Parcel in) {
        title = in.readString();
        paragraph = in.readString();
        imageUrl = in.readString();
        // Options is read between the strings and screen. Its own constructor reads two nested
        // Option parcels, so that whole nested block is consumed before the presence byte for
        // screen.
        options = in.readParcelable(Options.class.getClassLoader());
        // Presence byte for screen: 0 means null, with no int following.
        if (in.readByte() == 0) {
            screen = null;
        } else {
            screen = in.readInt();
        }
        sourcePath = in.readString();
    }

    public static final Creator<SamsungWatchPage> CREATOR = new Creator<SamsungWatchPage>() {
        @Override
        public SamsungWatchPage createFromParcel(Parcel in) {
            return new SamsungWatchPage(in);
        }

        @Override
        public SamsungWatchPage[] newArray(int size) {
            return new SamsungWatchPage[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public Options getOptions() {
        return options;
    }

    public String getParagraph() {
        return paragraph;
    }

    public Integer getScreen() {
        return screen;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public void setScreen(Integer screen) {
        this.screen = screen;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(paragraph);
        dest.writeString(imageUrl);
        dest.writeParcelable(options, flags);
        if (screen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(screen);
        }
        dest.writeString(sourcePath);
    }
}
