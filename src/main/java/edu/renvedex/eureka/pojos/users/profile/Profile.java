/*
 * Holds a user profile that Gson fills from JSON keys and that Android can pass between components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, so a new field has to be added to both at matching positions. The nullable userId
 * and phoneVerified each get a leading byte so that null survives the trip.
 */
package edu.renvedex.eureka.pojos.users.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContactPhone;

import java.util.List;

public class Profile implements Parcelable {

    @SerializedName("email")
    private String email;
    @SerializedName("gender")
    private String gender;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("dob")
    private String dob;
    @SerializedName("user_id")
    private Integer userId;
    /**
     * Both lists default to null rather than empty; writeTypedList writes -1 for a null list and
     * createTypedArrayList turns that back into null, so null is kept across a parcel.
     */
    @SerializedName("addresses")
    private List<Address> addresses = null;
    @SerializedName("phones")
    private List<EmergencyContactPhone> phones = null;
    /**
     * A single phone string, reached through getPhoneNumber and setPhoneNumber, kept apart from
     * the phones list above.
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("phone_verified")
    private Boolean phoneVerified;
    
    /**
     * The Parcelable contract requires this public static field; Android finds it by name to
     * rebuild Profile objects.
     */
    public final static Parcelable.Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return (new Profile[size]);
        }

    }
    ;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Profile() {
    }

    /**
     * 
     * @param email
     * @param gender
     * @param addresses
     * @param phones
     * @param phone
     */
    public Profile(String email, String gender, List<Address> addresses, List<EmergencyContactPhone> phones, String phone) {
        // Fields not passed here (names, dob, user id, phone verification) stay null until their
        // setters run.
        super();
        this.email = email;
        this.gender = gender;
        this.addresses = addresses;
        this.phones = phones;
        this.phone = phone;
    }

    public Profile(Parcel in) {
        // Presence byte: 0 means the user id was null and no int follows; otherwise an int
        // follows, so id 42 arrives as byte 1 then 42.
        if (in.readByte() == 0) {
            this.userId = null;
        } else {
            this.userId = in.readInt();
        }
        this.email = in.readString();
        this.gender = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.dob = in.readString();
        this.addresses = in.createTypedArrayList(Address.CREATOR);
        this.phones = in.createTypedArrayList(EmergencyContactPhone.CREATOR);
        this.phone = in.readString();
        // 0 = null, 1 = true, anything else = false
        byte phoneVerifiedValue = in.readByte();
        // writeToParcel only emits 0, 1 or 2, so a false value travels as 2 and comes back as
        // false.
        this.phoneVerified = phoneVerifiedValue != 0 ? Boolean.valueOf(phoneVerifiedValue == 1) : null;
    }


    public List<Address> getAddresses() {
        return addresses;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phone;
    }

    public Boolean getPhoneVerified() {
        return phoneVerified;
    }

    public List<EmergencyContactPhone> getPhones() {
        return phones;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Returns the same boxed value as getPhoneVerified, so it may be null, and unboxing a null
     * into a boolean throws NullPointerException.
     */
    public Boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phone = phoneNumber;
    }

    public void setPhoneVerified(Boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setPhones(List<EmergencyContactPhone> phones) {
        this.phones = phones;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (userId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(userId);
        }
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(dob);
        dest.writeTypedList(addresses);
        dest.writeTypedList(phones);
        dest.writeString(phone);

        // Three-state encoding for the Boolean: 0 for null, 1 for true, 2 for false, as the Parcel
        // constructor expects.
        byte phoneVerifiedValue = 0;
        if (phoneVerified != null) {
            phoneVerifiedValue = (byte) (phoneVerified ? 1 : 2);
        }
        dest.writeByte(phoneVerifiedValue);
    }
}
