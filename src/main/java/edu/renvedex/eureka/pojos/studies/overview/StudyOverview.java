/*
 * Summarizes a study with its length, time, reward, button text, description, causes and FAQs,
 * mapped by Gson and moved as a Parcelable. The parcel carries length, time, reward, button,
 * causes and faqs in that fixed order, written and read by the matching pair of methods. Each
 * Integer gets a presence byte. Both lists go through typed-list calls that use the element type's
 * own CREATOR.
 */
package edu.renvedex.eureka.pojos.studies.overview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.causes.Cause;

import java.util.List;

public class StudyOverview implements Parcelable {
    @SerializedName("length")
    private Integer length;
    @SerializedName("time")
    private Integer time;
    @SerializedName("reward")
    private Integer reward;
    @SerializedName("button")
    private String button;
    /**
     * Typed as Object, so Gson keeps any JSON shape it finds under "description".
     */
    @SerializedName("description")
    private Object description;
    @SerializedName("causes")
    private List<Cause> causes;
    @SerializedName("faqs")
    private List<Faq> faqs;


    /**
     * The reads must follow writeToParcel's order exactly. For each Integer, a 0 byte means null
     * and any other byte means an int follows.
     */
    public StudyOverview(Parcel in) {
        if (in.readByte() == 0) {
            length = null;
        } else {
            length = in.readInt();
        }
        if (in.readByte() == 0) {
            time = null;
        } else {
            time = in.readInt();
        }
        if (in.readByte() == 0) {
            reward = null;
        } else {
            reward = in.readInt();
        }
        button = in.readString();
        // createTypedArrayList reads a count and then that many Cause objects through
        // Cause.CREATOR. A count of -1, which writeTypedList writes for a null list, returns null.
        causes = in.createTypedArrayList(Cause.CREATOR);
        faqs = in.createTypedArrayList(Faq.CREATOR);
    }

    public String getButton() {
        return button;
    }

    public List<Cause> getCauses() {
        return causes;
    }

    public Object getDescription() {
        return description;
    }

    public List<Faq> getFaqs() {
        return faqs;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getReward() {
        return reward;
    }

    public Integer getTime() {
        return time;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setCauses(List<Cause> causes) {
        this.causes = causes;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setFaqs(List<Faq> faqs) {
        this.faqs = faqs;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public void setReward(Integer reward) {
        this.reward = reward;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // For example, a length of 5 writes byte 1 and then int 5, while a null length writes byte
        // 0 only. The constructor relies on this pairing.
        if (length == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(length);
        }
        if (time == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(time);
        }
        if (reward == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(reward);
        }
        dest.writeString(button);
        // writeTypedList calls each element's writeToParcel without writing class names. This only
        // round-trips because the reader passes the matching CREATOR.
        dest.writeTypedList(causes);
        dest.writeTypedList(faqs);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StudyOverview> CREATOR = new Parcelable.Creator<StudyOverview>() {
        public StudyOverview createFromParcel(Parcel in) {
            return new StudyOverview(in);
        }

        public StudyOverview[] newArray(int size) {
            return (new StudyOverview[size]);
        }
    };


}
