/*
 * Describes a cause with its identity fields, flags, a fact, a skin and two study lists; Gson
 * fills it from JSON, and it passes between Android components as a Parcelable. The parcel is a
 * fixed sequence: an optional id, three strings, two tri-state flag bytes, two nested parcelables
 * and two typed lists. writeToParcel and the parcel constructor must keep the same order, and
 * motivationalMessage is not part of the parcel.
 */
package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cause implements Parcelable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("status")
    private String status;
    /**
     * The JSON key "private" is a Java keyword, so the field uses a different name; it is boxed,
     * so an absent key gives null.
     */
    @SerializedName("private")
    private Boolean isPrivate;
    @SerializedName("exclusive")
    private Boolean exclusive;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a string, a number, a
     * map or a list.
     */
    @SerializedName("motivational_message")
    private Object motivationalMessage;
    @SerializedName("cause_fact")
    private CauseFact causeFact;
    @SerializedName("skin")
    private Skin skin;
    @SerializedName("available_studies")
    private List<AvailableStudy> availableStudies;
    @SerializedName("studies")
    private List<Study> studies;

    /**
     * Android uses this creator, including when createTypedArrayList rebuilds Cause lists.
     */
    public final static Parcelable.Creator<Cause> CREATOR = new Creator<Cause>() {
        @SuppressWarnings({
                "unchecked"
        })
        public Cause createFromParcel(Parcel in) {
            return new Cause(in);
        }

        public Cause[] newArray(int size) {
            return (new Cause[size]);
        }
    };

    public Cause() {
    }

    public Cause(Parcel in) {
        // The id has a presence byte before it: 0 means null and nothing more is read for it;
        // otherwise an int follows. Example: id 42 is written as byte 1, then 42.
        if (in.readByte() == 0x00) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.name = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte privateByte = in.readByte();
        // Any non-zero byte other than 1 decodes as false, not only 2.
        this.isPrivate = privateByte == 0x00 ? null : Boolean.valueOf(privateByte == 0x01);
        byte exclusiveByte = in.readByte();
        this.exclusive = exclusiveByte == 0x00 ? null : Boolean.valueOf(exclusiveByte == 0x01);
        // readParcelable returns null when writeParcelable was given null.
        this.causeFact = ((CauseFact) in.readParcelable((CauseFact.class.getClassLoader())));
        this.skin = ((Skin) in.readParcelable((Skin.class.getClassLoader())));
        // createTypedArrayList returns null when a null list was written; otherwise it builds each
        // element through AvailableStudy's creator.
        this.availableStudies = in.createTypedArrayList(AvailableStudy.CREATOR);
        this.studies = in.createTypedArrayList(Study.CREATOR);
    }

    public List<AvailableStudy> getAvailableStudies() {
        return availableStudies;
    }

    public void setAvailableStudies(List<AvailableStudy> availableStudies) {
        this.availableStudies = availableStudies;
    }

    public CauseFact getCauseFact() {
        return causeFact;
    }

    public void setCauseFact(CauseFact causeFact) {
        this.causeFact = causeFact;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getExclusive() {
        return exclusive;
    }

    public void setExclusive(Boolean exclusive) {
        this.exclusive = exclusive;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getMotivationalMessage() {
        return motivationalMessage;
    }

    public void setMotivationalMessage(Object motivationalMessage) {
        this.motivationalMessage = motivationalMessage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<Study> getStudies() {
        return studies;
    }

    public void setStudies(List<Study> studies) {
        this.studies = studies;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it in a condition then throws
     * NullPointerException.
     */
    public Boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(Boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public int describeContents() {
        return 0;
    }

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
        // Writes the tri-state byte the constructor decodes; for example, isPrivate set to false
        // writes 2.
        dest.writeByte((byte) (this.isPrivate == null ? 0x00 : this.isPrivate ? 0x01 : 0x02));
        dest.writeByte((byte) (this.exclusive == null ? 0x00 : this.exclusive ? 0x01 : 0x02));
        dest.writeParcelable(causeFact, flags);
        dest.writeParcelable(skin, flags);
        // writeTypedList writes -1 for a null list, otherwise the size and then each element, so
        // the reader gets null back for null.
        dest.writeTypedList(availableStudies);
        dest.writeTypedList(studies);
    }

}
