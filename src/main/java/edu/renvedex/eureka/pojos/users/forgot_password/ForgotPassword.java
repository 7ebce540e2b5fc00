/*
 * Holds the phone number, country id and email for a password reset request, with Gson mapping
 * each field to its snake_case JSON key. It can also pass between Android components as a
 * Parcelable: writeToParcel writes phone number, then country id, then email, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package edu.renvedex.eureka.pojos.users.forgot_password;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ForgotPassword implements Parcelable {

    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("country_id")
    private Integer countryId;
    @SerializedName("email")
    private String email;

    public ForgotPassword() {
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(phoneNumber);
        // Boxed countryId may be null, so a presence byte comes first: 0 means null and no int
        // follows, 1 means an int follows, so 44 is written as byte 1 then int 44.
        if (countryId == null) parcel.writeByte((byte) 0);
        else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(countryId);
        }
        parcel.writeString(email);
    }

    public ForgotPassword(Parcel parcel) {
        phoneNumber = parcel.readString();
        if (parcel.readByte() == 0) countryId = null;
        else countryId = parcel.readInt();
        email = parcel.readString();
    }

    public static final Parcelable.Creator<ForgotPassword> CREATOR = new Parcelable.Creator<ForgotPassword>() {

        @Override
        public ForgotPassword createFromParcel(Parcel parcel) {
            return new ForgotPassword(parcel);
        }

        @Override
        public ForgotPassword[] newArray(int i) {
            return new ForgotPassword[i];
        }
    };
}
