/*
 * Holds one answer option of a survey question, filled from JSON under the Gson key names and
 * passed between Android components either by Java serialization or by Parcel. A Parcel stores
 * values without names, so the Parcel constructor reads back exactly what writeToParcel wrote,
 * field by field in the same order. Nullable members that a Parcel cannot mark by itself get an
 * extra marker byte first. Each Validation in the list goes through the Parcel list calls, so
 * Validation must itself be something a Parcel can hold.
 */
package edu.renvedex.eureka.pojos.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Answer implements Serializable, Parcelable {

    @SerializedName("uuid")
    private String uuid;
    @SerializedName("text")
    private String text;
    @SerializedName("reference_identifier")
    private String referenceIdentifier;
    /**
     * Boxed so it can hold three states: true, false, or null when the key is absent. A marker
     * byte in the Parcel keeps all three apart.
     */
    @SerializedName("exclusive")
    private Boolean isExclusive;
    @SerializedName("help_text")
    private String helpText;
    @SerializedName("type")
    private String type;
    /**
     * Starts as null rather than an empty list, and a null list comes back from a Parcel as null,
     * so callers must handle a missing list.
     */
    @SerializedName("validations")
    private List<Validation> validations = null;
    @SerializedName("post_text")
    private String postText;
    @SerializedName("input_mask")
    private String inputMask;
    @SerializedName("input_mask_placeholder")
    private String inputMaskPlaceholder;
    @SerializedName("url")
    private String url;
    @SerializedName("display_type")
    private String displayType;
    @SerializedName("short_text")
    private String shortText;

    /**
     * Rebuilds an answer from a Parcel made by writeToParcel, reading fields in exactly the order
     * they were written. Adding or moving a field on one side only shifts every later read.
     */
    public Answer(Parcel in) {
        uuid = in.readString();
        text = in.readString();
        referenceIdentifier = in.readString();
        byte isExclusiveVal = in.readByte();
        // Byte 2 stands for null, any other nonzero byte for true, and 0 for false. For example, a
        // stored false writes 0 and reads back as false, not null.
        isExclusive = isExclusiveVal == 2 ? null : isExclusiveVal != 0;
        helpText = in.readString();
        type = in.readString();
        // Marker 0x01 means a list follows; any other byte leaves validations null and reads
        // nothing more for it.
        if (in.readByte() == 0x01) {
            validations = new ArrayList<Validation>();
            in.readList(validations, Validation.class.getClassLoader());
        } else {
            validations = null;
        }
        postText = in.readString();
        inputMask = in.readString();
        inputMaskPlaceholder = in.readString();
        url = in.readString();
        displayType = in.readString();
        shortText = in.readString();
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getInputMask() {
        return inputMask;
    }

    public String getInputMaskPlaceholder() {
        return inputMaskPlaceholder;
    }

    public String getPostText() {
        return postText;
    }

    public String getReferenceIdentifier() {
        return referenceIdentifier;
    }

    public String getShortText() {
        return shortText;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public List<Validation> getValidations() {
        return validations;
    }

    public Boolean isExclusive() {
        return isExclusive;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setExclusive(Boolean exclusive) {
        isExclusive = exclusive;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setInputMask(String inputMask) {
        this.inputMask = inputMask;
    }

    public void setInputMaskPlaceholder(String inputMaskPlaceholder) {
        this.inputMaskPlaceholder = inputMaskPlaceholder;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public void setReferenceIdentifier(String referenceIdentifier) {
        this.referenceIdentifier = referenceIdentifier;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValidations(List<Validation> validations) {
        this.validations = validations;
    }

    /**
     * Android uses this to rebuild answers from a Parcel, including when Question or
     * QuestionsAndGroup reads an Answer list with Answer's class loader.
     */
    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(text);
        dest.writeString(referenceIdentifier);
        // The null check must come first, since isExclusive ? 1 : 0 on a null Boolean throws
        // NullPointerException when unboxing.
        if (isExclusive == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (isExclusive ? 1 : 0));
        }
        dest.writeString(helpText);
        dest.writeString(type);
        // The presence byte lets the reader tell a null list from an empty one; an empty list is
        // written as 0x01 followed by a zero-length list.
        if (validations == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(validations);
        }
        dest.writeString(postText);
        dest.writeString(inputMask);
        dest.writeString(inputMaskPlaceholder);
        dest.writeString(url);
        dest.writeString(displayType);
        dest.writeString(shortText);
    }
}
