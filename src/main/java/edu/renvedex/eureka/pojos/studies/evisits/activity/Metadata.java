/*
 * Carries the extra settings of an activity: title and description, media references, an
 * integration and template name, an optional shipping device id, a list of SamsungWatchPage
 * screens, a mandatory flag and a nested MetadataActivity. Gson fills it from JSON keys like
 * template_name and samsung_watch, and Parcelable support lets it travel inside Activity's parcel.
 * Its parcel layout starts with shippingDeviceId and otherwise follows neither the declaration
 * order nor the JSON order. For that reason writeToParcel and the constructor must be changed
 * together.
 */
package edu.renvedex.eureka.pojos.studies.evisits.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Metadata implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("activity")
    private MetadataActivity activity;
    @SerializedName("integration")
    private String integration;
    @SerializedName("template_name")
    private String templateName;
    @SerializedName("media_asset")
    private String mediaAsset;
    @SerializedName("media_link")
    private String mediaLink;
    @SerializedName("media_description")
    private String mediaDescription;
    @SerializedName("shipping_device_id")
    private Integer shippingDeviceId;
    /**
     * The JSON key samsung_watch holds an array, and each element becomes one SamsungWatchPage.
     */
    @SerializedName("samsung_watch")
    private ArrayList<SamsungWatchPage> samsungWatchPageList;
    /**
     * Boxed so that an absent key stays null, which the parcel format keeps distinct from false.
     */
    @SerializedName("mandatory")
    private Boolean mandatory;

    /**
     * Reads fields in writeToParcel's order, beginning with the presence byte for
     * shippingDeviceId.
     */
    public Metadata(Parcel in) {
        if (in.readByte() == 0) {
            shippingDeviceId = null;
        } else {
            shippingDeviceId = in.readInt();
        }
        templateName = in.readString();
        integration = in.readString();
        title = in.readString();
        description = in.readString();
        mediaLink = in.readString();
        mediaAsset = in.readString();
        samsungWatchPageList = in.createTypedArrayList(SamsungWatchPage.CREATOR);
        // Tri-state byte: 0 gives null, 1 gives true, and any other value, in practice 2, gives
        // false.
        byte tmpMandatory = in.readByte();
        mandatory = tmpMandatory == 0 ? null : tmpMandatory == 1;
        mediaDescription = in.readString();
        activity = in.readParcelable(MetadataActivity.class.getClassLoader());
    }

    public static final Creator<Metadata> CREATOR = new Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel in) {
            return new Metadata(in);
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };

    public MetadataActivity getActivity() {
        return activity;
    }

    public String getDescription() {
        return description;
    }

    public String getIntegration() {
        return integration;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public String getMediaAsset() {
        return mediaAsset;
    }

    public String getMediaDescription() {
        return mediaDescription;
    }

    public String getMediaLink() {
        return mediaLink;
    }

    public ArrayList<SamsungWatchPage> getSamsungWatchPageList() {
        return samsungWatchPageList;
    }

    public Integer getShippingDeviceId() {
        return shippingDeviceId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTitle() {
        return title;
    }

    public void setActivity(MetadataActivity activity) {
        this.activity = activity;
    }

    public void setShippingDeviceId(Integer shippingDeviceId) {
        this.shippingDeviceId = shippingDeviceId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (shippingDeviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shippingDeviceId);
        }
        dest.writeString(templateName);
        dest.writeString(integration);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(mediaLink);
        dest.writeString(mediaAsset);
        dest.writeTypedList(samsungWatchPageList);
        // Encodes null as 0, true as 1 and false as 2. For example, mandatory false writes 2,
        // which the constructor reads back as false because 2 is neither 0 nor 1.
        dest.writeByte((byte) (mandatory == null ? 0 : mandatory ? 1 : 2));
        dest.writeString(mediaDescription);
        // Last field, matching the constructor's final readParcelable, which uses
        // MetadataActivity's class loader.
        dest.writeParcelable(activity, flags);
    }
}
