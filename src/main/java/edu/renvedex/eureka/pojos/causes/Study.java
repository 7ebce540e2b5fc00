/*
 * Holds one study as Gson decodes it from JSON, with each @SerializedName giving the JSON key, and
 * lets it travel between Android components as a Parcelable. The getters and setters read and
 * replace each field without checks. writeToParcel and the Parcel constructor work as a pair. A
 * Parcel carries no field names, so both must list the fields in the same order with the same
 * encodings. CREATOR is what Android calls to rebuild an instance from that stream.
 */
package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Study implements Parcelable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("status")
    private String status;
    @SerializedName("permalink")
    private String permalink;
    @SerializedName("length")
    private Length length;
    @SerializedName("reward")
    private String reward;
    @SerializedName("time")
    private Time time;
    @SerializedName("causes")
    private List<Cause> causes = null;
    @SerializedName("skin")
    private Skin skin;
    @SerializedName("study_contact")
    private StudyContact study_contact;

    public List<Cause> getCauses() {
        return causes;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Length getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getReward() {
        return reward;
    }

    public Skin getSkin() {
        return skin;
    }

    public String getStatus() {
        return status;
    }

    public StudyContact getStudyContact() {
        return study_contact;
    }

    public Time getTime() {
        return time;
    }

    public void setCauses(List<Cause> causes) {
        this.causes = causes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLength(Length length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudyContact(StudyContact study_contact) {
        this.study_contact = study_contact;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boxed Integer cannot go through writeInt when it is null, so a flag byte comes first:
        // 0x00 for null, or 0x01 followed by the int. The constructor reads the same byte before
        // deciding whether to read an int.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.id);
        }
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeString(this.permalink);
        // writeValue tags each value with its type, so a null length, time, skin or contact
        // survives the round trip. The constructor reads each one back with readValue in this same
        // position.
        dest.writeValue(this.length);
        dest.writeString(this.reward);
        dest.writeValue(this.time);
        // This uses the same null flag as id: an absent list is written as the single byte 0x00,
        // so it comes back as null rather than as an empty list.
        if (causes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(causes);
        }
        dest.writeValue(this.skin);
        dest.writeValue(this.study_contact);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding or moving a field in
     * one method but not the other shifts every later read.
     */
    public Study(Parcel in) {
        this.id = ((in.readByte() == 0x00) ? null : in.readInt());
        this.name = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.permalink = in.readString();
        this.length = (Length) in.readValue(Length.class.getClassLoader());
        this.reward = in.readString();
        this.time = (Time) in.readValue(Time.class.getClassLoader());
        if (in.readByte() == 0x01) {
            causes = new ArrayList<Cause>();
            in.readList(this.causes, Cause.class.getClassLoader());
        } else {
            causes = null;
        }
        this.skin = (Skin) in.readValue(Skin.class.getClassLoader());
        this.study_contact = (StudyContact) in.readValue(StudyContact.class.getClassLoader());
    }

    public static final Parcelable.Creator<Study> CREATOR = new Parcelable.Creator<Study>() {
        @Override
        public Study createFromParcel(Parcel in) {
            return new Study(in);
        }

        @Override
        public Study[] newArray(int size) {
            return new Study[size];
        }
    };

}
