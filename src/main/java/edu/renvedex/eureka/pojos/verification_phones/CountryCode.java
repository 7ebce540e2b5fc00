/*
 * Models one country entry (id, name, phone code, ISO code and alpha) read by Gson from the
 * endpoint, plus two list-display values, item type and a divider flag. Instances can be built
 * empty, copied, created as name-plus-type rows or filled with all response fields. It implements
 * Parcelable, so writeToParcel and the Parcel constructor must write and read the same fields in
 * the same order.
 */
package edu.renvedex.eureka.pojos.verification_phones;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Country Codes class for Eureka endpoint response
 */
public class CountryCode implements Parcelable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("phone_code")
    private String phoneCode;

    @SerializedName("iso_code")
    private String isoCode;

    @SerializedName("alpha")
    private String alpha;
    private int itemType;
    private boolean hideRowDivider;

    public CountryCode() {
    }

    /**
     * Copies all seven fields, so the copy keeps the source's item type and divider flag as well
     * as its response data.
     */
    public CountryCode(CountryCode rowItem) {
        this.id = rowItem.id;
        this.name = rowItem.name;
        this.phoneCode = rowItem.phoneCode;
        this.isoCode = rowItem.isoCode;
        this.alpha = rowItem.alpha;
        this.itemType = rowItem.itemType;
        this.hideRowDivider = rowItem.hideRowDivider;
    }

    /**
     * Leaves id, phoneCode, isoCode and alpha null, so callers of getId or the code getters on
     * such a row must allow for null.
     */
    public CountryCode(String name, int itemType) {
        this.name = name;
        this.itemType = itemType;
    }

    public String getAlpha() {
        return alpha;
    }

    public Integer getId() {
        return id;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public boolean hideRowDivider() {
        return hideRowDivider;
    }

    public void setHideRowDivider(boolean hideRowDivider) {
        this.hideRowDivider = hideRowDivider;
    }

    public CountryCode(Integer id, String name, String phoneCode, String isoCode, String alpha) {
        super();
        this.id = id;
        this.name = name;
        this.phoneCode = phoneCode;
        this.isoCode = isoCode;
        this.alpha = alpha;
    }

    public CountryCode(Parcel in) {
        // A leading presence byte stands in for the nullable id, because readInt cannot give null:
        // 0 means no id, and any other byte means an int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        phoneCode = in.readString();
        isoCode = in.readString();
        alpha = in.readString();
        itemType = in.readInt();
        // Only the byte value 1 reads as true, which matches the 1 or 0 that writeToParcel stores.
        hideRowDivider = in.readByte() == 1;
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel in) {
            return new CountryCode(in);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below (presence byte, optional id, four strings, itemType, divider byte) must
        // stay in step with the Parcel constructor, or every later field is read from the wrong
        // position.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(phoneCode);
        dest.writeString(isoCode);
        dest.writeString(alpha);
        dest.writeInt(itemType);
        dest.writeByte((byte) (hideRowDivider ? 1 : 0));
    }

}
