/*
 * One recorded tracker answer: an int id, the answer text, the time it was taken as a string, and
 * optional extra attributes. It is filled by Gson or by the constructors, and passed through
 * Parcels with the extra attributes nested inside.
 */
package edu.renvedex.eureka.pojos.studies.graph_answers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrackerInfo implements Parcelable {

    /**
     * A primitive, so it is 0 whenever it is not set.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("answer")
    private String answer;
    @SerializedName("taken_at")
    private String takenAt;
    @SerializedName("extra_attributes")
    private ExtraAttributes extraAttributes;


    public static final Creator<TrackerInfo> CREATOR = new Creator<TrackerInfo>() {
        @Override
        public TrackerInfo createFromParcel(Parcel in) {
            return new TrackerInfo(in);
        }

        @Override
        public TrackerInfo[] newArray(int size) {
            return new TrackerInfo[size];
        }
    };


    public ExtraAttributes getExtraAttributes() {
        return extraAttributes;
    }

    public void setExtraAttributes(ExtraAttributes extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public String getTakenAt() {
        return takenAt;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTakenAt(String takenAt) {
        this.takenAt = takenAt;
    }

    /**
     * Reads id, answer, takenAt and extraAttributes in the same order that writeToParcel writes
     * them.
     */
    public TrackerInfo(Parcel in) {
        id = in.readInt();
        answer = in.readString();
        // Going through the setter has the same effect as direct assignment, because the setter
        // only assigns.
        setTakenAt(in.readString());
        extraAttributes = in.readParcelable(ExtraAttributes.class.getClassLoader());
    }

    /**
     * The no-argument constructor leaves every field at its default, with an id of 0 and null
     * references.
     */
    public TrackerInfo(){

    }

    /**
     * Sets only the answer and the taken-at time; id stays 0 and extraAttributes stays null.
     */
    public TrackerInfo(String answer, String recorded_time){
        this.answer = answer;
        this.takenAt = recorded_time;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(answer);
        dest.writeString(takenAt);
        // Nests ExtraAttributes with its class name; a null field is written as a null marker and
        // read back as null.
        dest.writeParcelable(extraAttributes, flags);
    }
}
