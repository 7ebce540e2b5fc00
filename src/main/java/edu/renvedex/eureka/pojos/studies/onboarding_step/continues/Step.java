/*
 * Holds a step's position, a next-step string, its Metadata and its Item, filled by Gson or
 * rebuilt from a Parcel. The write and read order is position, nextStep, metadata, item. Position
 * uses a presence byte, while the other three go through writeValue, which tags each value's type
 * so nulls survive. Metadata is Serializable rather than Parcelable, so writeValue stores it
 * through Java serialization.
 */
package edu.renvedex.eureka.pojos.studies.onboarding_step.continues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.studies.onboarding_step.Item;
import edu.renvedex.eureka.pojos.studies.onboarding_step.Metadata;

import java.io.Serializable;

public class Step implements Serializable, Parcelable {
    @SerializedName("position")
    private Integer position;
    @SerializedName("next_step")
    private String nextStep;
    @SerializedName("metadata")
    private Metadata metadata;
    @SerializedName("item")
    private Item item;

    /**
     * Each read here must match the order of writeToParcel one for one. Adding a field means
     * adding it at the same position on both sides.
     */
    public Step(Parcel in) {
        // A 0x00 flag means null and nothing more is read for the position. Any other flag is
        // followed by the int value.
        position = in.readByte() == 0x00 ? null : in.readInt();
        // Reading through readValue returns null when a null string was written with writeValue.
        nextStep = ((String) in.readValue((Object.class.getClassLoader())));
        metadata = ((Metadata) in.readValue((Metadata.class.getClassLoader())));
        item = ((Item) in.readValue((Item.class.getClassLoader())));
    }

    public Item getItem() {
        return item;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getNextStep() {
        return nextStep;
    }

    public Integer getPosition() {
        return position;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A null position writes only the 0x00 byte. A value such as 3 writes 0x01 and then the
        // int 3.
        if (position == null) {
            dest.writeByte(((byte) 0x00));
        } else {
            dest.writeByte(((byte) 0x01));
            dest.writeInt(position);
        }
        dest.writeValue(nextStep);
        dest.writeValue(metadata);
        dest.writeValue(item);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        public Step createFromParcel(Parcel in) {
            return new Step(in);
        }

        public Step[] newArray(int size) {
            return (new Step[size]);
        }
    };
}
