/*
 * A page with a type string and a Content payload, filled by Gson and passed through Parcels. The
 * string is written first, then the content, and the Parcel constructor reads them back in that
 * same order.
 */
package edu.renvedex.eureka.pojos.studies.evisits.complete;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransitionPage implements Parcelable {

    @SerializedName("item_type")
    private String itemType;
    @SerializedName("content")
    private Content content;

    public TransitionPage(Parcel in) {
        itemType = in.readString();
        // readValue rebuilds the object from the type tag that writeValue stored. The cast only
        // succeeds if the object read back is a Content, or if the value was null.
        content = (Content) in.readValue(Content.class.getClassLoader());
    }

    public static final Creator<TransitionPage> CREATOR = new Creator<TransitionPage>() {
        @Override
        public TransitionPage createFromParcel(Parcel in) {
            return new TransitionPage(in);
        }

        @Override
        public TransitionPage[] newArray(int size) {
            return new TransitionPage[size];
        }
    };

    public Content getContent() {
        return content;
    }

    public String getItemType() {
        return itemType;
    }


    public void setContent(Content content) {
        this.content = content;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemType);
        // writeValue picks its encoding from the runtime type of content, so that type must be one
        // Parcel can write.
        dest.writeValue(content);
    }
}
