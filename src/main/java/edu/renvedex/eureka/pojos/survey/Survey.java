/*
 * Top of the survey model: a title, uuid, finish button text and a list of Section objects, each
 * of which nests QuestionsAndGroup, Question and Answer items. Writing a Survey to a Parcel walks
 * that whole tree, since each list element writes itself through its own writeToParcel. The Parcel
 * constructor rebuilds the tree in the same order.
 */
package edu.renvedex.eureka.pojos.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Survey implements Serializable, Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("sections")
    private List<Section> sections;
    @SerializedName("finish_button_text")
    private String finishButtonText;

    public Survey(Parcel in) {
        title = in.readString();
        uuid = in.readString();
        // Only marker 0x01 restores sections, read with Section's class loader; any other byte
        // leaves the list null.
        if (in.readByte() == 0x01) {
            sections = new ArrayList<Section>();
            in.readList(sections, Section.class.getClassLoader());
        } else {
            sections = null;
        }
        finishButtonText = in.readString();
    }

    public String getFinishButtonText() {
        return finishButtonText;
    }

    public List<Section> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {

        return uuid;
    }

    public void setFinishButtonText(String finishButtonText) {
        this.finishButtonText = finishButtonText;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public static final Creator<Survey> CREATOR = new Creator<Survey>() {
        @Override
        public Survey createFromParcel(Parcel in) {
            return new Survey(in);
        }

        @Override
        public Survey[] newArray(int size) {
            return new Survey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(uuid);
        // A null sections list writes only 0x00, while an empty list writes 0x01 and a zero-length
        // list, so the two stay distinct after the trip.
        if (sections == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(sections);
        }
        dest.writeString(finishButtonText);
    }
}
