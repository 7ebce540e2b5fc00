/*
 * A titled survey section holding a list of QuestionsAndGroup entries and a display order, read
 * from JSON and passed by Serializable or Parcel. In the Parcel it writes the title, then the
 * optional display order, then the optional list, then referenceIdentifier. Each optional value
 * sits behind its own presence byte, and the Parcel constructor reads them back in that order.
 */
package edu.renvedex.eureka.pojos.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Section implements Serializable, Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("questions_and_groups")
    private List<QuestionsAndGroup> questionsAndGroups = null;
    @SerializedName("display_order")
    private Integer displayOrder;
    @SerializedName("reference_identifier")
    private String referenceIdentifier;

    public Section(Parcel in) {
        title = in.readString();
        // The marker is read first, and readInt runs only when it is nonzero. A display order of 3
        // is written as 0x01 then 3 and returns 3, while null is just 0x00.
        displayOrder = in.readByte() == 0x00 ? null : in.readInt();
        // This second marker belongs to the list and is read only after the display order value,
        // if any, has been consumed.
        if (in.readByte() == 0x01) {
            questionsAndGroups = new ArrayList<QuestionsAndGroup>();
            in.readList(questionsAndGroups, QuestionsAndGroup.class.getClassLoader());
        } else {
            questionsAndGroups = null;
        }
        referenceIdentifier = in.readString();
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public List<QuestionsAndGroup> getQuestionsAndGroups() {
        return questionsAndGroups;
    }

    public String getReferenceIdentifier() {
        return referenceIdentifier;
    }

    public String getTitle() {
        return title;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setQuestionsAndGroups(List<QuestionsAndGroup> questionsAndGroups) {
        this.questionsAndGroups = questionsAndGroups;
    }

    public void setReferenceIdentifier(String referenceIdentifier) {
        this.referenceIdentifier = referenceIdentifier;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        if (displayOrder == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(displayOrder);
        }
        // Writing the display order before the list matches the constructor's read order. Swapping
        // the two blocks on one side only would read a marker as part of an int.
        if (questionsAndGroups == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(questionsAndGroups);
        }
        dest.writeString(referenceIdentifier);
    }
}
