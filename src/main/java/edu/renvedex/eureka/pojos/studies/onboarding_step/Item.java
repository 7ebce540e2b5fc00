/*
 * Holds the kind of one onboarding item, filled by Gson from the name key; being both Serializable
 * and Parcelable, it can be put into an Intent either way.
 */
package edu.renvedex.eureka.pojos.studies.onboarding_step;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What an onboarding step shows; name is its kind ("survey", "docusign", "consent", "Evisit").
 */
public class Item implements Serializable, Parcelable {

    @SerializedName("name")
    private String name;

    /**
     * Reads the one string writeToParcel writes; a null name survives the round trip as null.
     */
    public Item(Parcel in) {
        name = in.readString();
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
