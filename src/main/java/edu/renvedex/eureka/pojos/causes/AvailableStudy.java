/*
 * Describes an available study that Gson fills from JSON or that is copied from either of two
 * Study types, and carries it between Android components as a Parcelable. In the parcel, the
 * nullable id and both lists each get a presence byte, while nested objects use tagged values. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AvailableStudy implements Parcelable {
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
    /**
     * Null when the JSON lacks the key or when null was parceled.
     */
    @SerializedName("causes")
    private List<Cause> causes = null;
    @SerializedName("skin")
    private Skin skin;
    @SerializedName("study_contact")
    private StudyContact studyContact;
    @SerializedName("platforms")
    private List<String> platforms;

    public final static Parcelable.Creator<AvailableStudy> CREATOR = new Creator<AvailableStudy>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AvailableStudy createFromParcel(Parcel in) {
            return new AvailableStudy(in);
        }

        public AvailableStudy[] newArray(int size) {
            return (new AvailableStudy[size]);
        }

    };

    public AvailableStudy() {
    }

    public AvailableStudy(Parcel in) {
        // A presence byte of 0 means a null id; otherwise the next int is the id. Example: id 7 is
        // parceled as byte 1, then 7.
        this.id = in.readByte() == 0x00 ? null : in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.permalink = in.readString();
        this.length = ((Length) in.readValue((Length.class.getClassLoader())));
        this.reward = in.readString();
        this.time = ((Time) in.readValue((Time.class.getClassLoader())));
        // causes and platforms are each read as a flag byte, followed by a list only when the flag
        // is 1; a flag of 0 yields null rather than an empty list.
        if (in.readByte() == 0x01) {
            causes = new ArrayList<Cause>();
            in.readList(causes, (Cause.class.getClassLoader()));
        } else {
            causes = null;
        }
        // readValue uses each class's loader to find its creator; it returns null when null was
        // written.
        this.skin = ((Skin) in.readValue((Skin.class.getClassLoader())));
        this.studyContact = ((StudyContact) in.readValue((StudyContact.class.getClassLoader())));
        if (in.readByte() == 0x01) {
            platforms = new ArrayList<>();
            in.readList(platforms, (Cause.class.getClassLoader()));
        } else {
            platforms = null;
        }
    }

    /**
     * Builds an available study from a user's study; platforms are not copied.
     */
    public AvailableStudy(edu.renvedex.eureka.pojos.users.studies.Study study) {
        this.id = study.getId();
        this.name = study.getName();
        this.description = study.getDescription();
        this.status = study.getStatus();
        this.permalink = study.getPermalink();
        this.length = study.getLength();
        // String.valueOf turns whatever getReward returns into text, so this field is always text
        // here even though the source holds another type.
        this.reward = String.valueOf(study.getReward());
        this.time = study.getTime();
        // Stores the list getCauses returns as-is, without making a copy here.
        this.causes = study.getCauses();
        this.skin = study.getSkin();
        this.studyContact = study.getStudyContact();
    }

    /**
     * Builds an available study from a cause's study; platforms are not copied.
     */
    public AvailableStudy(Study study) {
        this.id = study.getId();
        this.name = study.getName();
        this.description = study.getDescription();
        this.status = study.getStatus();
        this.permalink = study.getPermalink();
        this.length = study.getLength();
        // Same conversion to text as the other copy constructor.
        this.reward = String.valueOf(study.getReward());
        this.time = study.getTime();
        this.causes = study.getCauses();
        this.skin = study.getSkin();
        this.studyContact = study.getStudyContact();
    }

    /**
     * Returns a new ArrayList, so changes to it do not affect this study's list; throws
     * NullPointerException when causes is null.
     */
    public ArrayList<Cause> getArrayListCauses() {
        return new ArrayList<>(causes);
    }

    public List<Cause> getCauses() {
        return causes;
    }

    public void setCauses(List<Cause> causes) {
        this.causes = causes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Length getLength() {
        return length;
    }

    public void setLength(Length length) {
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public List<String> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<String> platforms) {
        this.platforms = platforms;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public Skin getSkin() {
        return skin;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public StudyContact getStudyContact() {
        return studyContact;
    }

    public void setStudyContact(StudyContact studyContact) {
        this.studyContact = studyContact;
    }

    public Time getTime() {
        return time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the parcel constructor: the three nullable members are written as byte 0 for null,
     * or byte 1 followed by the value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(permalink);
        dest.writeValue(length);
        dest.writeString(reward);
        dest.writeValue(time);
        if (causes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each Cause as a tagged value, so Cause's own writeToParcel runs for
            // every element.
            dest.writeList(causes);
        }
        // writeValue writes a null tag for a missing skin or contact, which the reader turns back
        // into null.
        dest.writeValue(skin);
        dest.writeValue(studyContact);
        if (platforms == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(platforms);
        }
    }


}
