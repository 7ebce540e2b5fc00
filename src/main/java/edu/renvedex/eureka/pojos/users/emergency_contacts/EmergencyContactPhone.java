/*
 * Holds one phone entry of an emergency contact, its number and phone type, which Gson reads from
 * the "number" and "phone_type" keys and which passes through a Parcel as two strings. The Parcel
 * constructor and writeToParcel must keep the order number, then phone type. EmergencyContact
 * parcels lists of these entries, which rely on CREATOR to rebuild each one.
 */
package edu.renvedex.eureka.pojos.users.emergency_contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmergencyContactPhone implements Parcelable
{

    @SerializedName("number")
    private String number;

    @SerializedName("phone_type")
    private String phoneType;

    /**
     * Either field may be null, since writeString and readString carry null through unchanged.
     */
    public EmergencyContactPhone(Parcel in) {

        number = in.readString();
        phoneType = in.readString();
    }

    public static final Creator<EmergencyContactPhone> CREATOR = new Creator<EmergencyContactPhone>() {
        @Override
        public EmergencyContactPhone createFromParcel(Parcel in) {
            return new EmergencyContactPhone(in);
        }

        @Override
        public EmergencyContactPhone[] newArray(int size) {
            return new EmergencyContactPhone[size];
        }
    };

    public String getNumber() {
        return number;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(number);
        dest.writeString(phoneType);

    }

    public EmergencyContactPhone(String number, String phoneType) {
        this.number = number;
        this.phoneType = phoneType;
    }

    /**
     * Leaves the number and phone type null for later setters or Gson.
     */
    public EmergencyContactPhone() {

    }

}
