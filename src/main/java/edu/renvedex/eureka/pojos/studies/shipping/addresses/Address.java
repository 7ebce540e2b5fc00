package edu.renvedex.eureka.pojos.studies.shipping.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A shipping address of the user: the body sent when adding or updating one and an item of the
 * address list. country is the country's name as the server returns it, countryId the id sent;
 * current marks the address in use.
 */
public class Address implements Parcelable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("zipcode")
    private String zipcode;
    @SerializedName("country")
    private String country;
    @SerializedName("country_id")
    private Integer countryId;
    @SerializedName("current")
    private Boolean current;

    public final static Parcelable.Creator<Address> CREATOR = new Creator<Address>() {

        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return (new Address[size]);
        }

    };

    public Address() {
    }

    /**
     * A new address to add; id, country and current are left for the server to fill.
     */
    public Address(String address1, String address2, String zipcode, int countryId, String state, String city) {
        this.address1 = address1;
        this.address2 = address2;
        this.zipcode = zipcode;
        this.countryId = countryId;
        this.state = state;
        this.city = city;
    }

    /**
     * Reads in writeToParcel order. The nullable Integer and Boolean fields are led by a presence
     * byte.
     */
    public Address(Parcel in) {
        this.id = in.readByte() == 0 ? null : in.readInt();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.zipcode = in.readString();
        this.country = in.readString();
        this.countryId = in.readByte() == 0 ? null : in.readInt();
        // 0 = null, 1 = true, 2 = false
        byte currentValue = in.readByte();
        this.current = currentValue == 0 ? null : Boolean.valueOf(currentValue == 1);
    }

    public Integer getId() {
        return id;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getCountry() {
        return country;
    }

    public Boolean getCurrent() {
        return current;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zipcode);
        dest.writeString(country);
        if (countryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(countryId);
        }
        dest.writeByte((byte) (current == null ? 0 : current ? 1 : 2));
    }
}
