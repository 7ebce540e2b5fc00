/*
 * Models one emergency contact: names, email, relationship, a numeric id, addresses and
 * EmergencyContactPhone entries. Gson reads it from JSON, and Android passes it between components
 * as a Parcelable. The Parcel constructor and writeToParcel share a fixed layout: a presence byte
 * and the id, four strings, then a presence byte before each of the two lists. Any field that is
 * added or moved must change both methods in the same order, or every later field is read from the
 * wrong bytes.
 */
package edu.renvedex.eureka.pojos.users.emergency_contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.users.profile.Address;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContact implements Parcelable
{

    @SerializedName("addresses")
    private List<Address> addresses = null;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("id")
    private Integer id;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("phones")
    private List<EmergencyContactPhone> phones = null;

    @SerializedName("relationship")
    private String relationship;

    /**
     * Mirrors writeToParcel step by step. For example, an id of 7 arrives as 0x01 followed by the
     * int 7, while a null id arrives as a lone 0x00, and no int is read.
     */
    public EmergencyContact(Parcel in) {
        // Only a zero byte means null here, whereas the list checks below require exactly 0x01.
        // writeToParcel writes only 0x00 or 0x01, so both tests agree.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        relationship = in.readString();
        if (in.readByte() == 0x01) {
            addresses = new ArrayList<Address>();
            // Passing the Address class loader lets the Parcel resolve the element class that
            // writeList recorded.
            in.readList(addresses, Address.class.getClassLoader());
        } else {
            addresses = null;
        }

        // An empty phone list was written as 0x01 plus zero elements, so it comes back as an empty
        // ArrayList, not null.
        if (in.readByte() == 0x01) {
            phones = new ArrayList<EmergencyContactPhone>();
            in.readList(phones, EmergencyContactPhone.class.getClassLoader());
        } else {
            phones = null;
        }
    }

    public static final Creator<EmergencyContact> CREATOR = new Creator<EmergencyContact>() {
        @Override
        public EmergencyContact createFromParcel(Parcel in) {
            return new EmergencyContact(in);
        }

        @Override
        public EmergencyContact[] newArray(int size) {
            return new EmergencyContact[size];
        }
    };

    public List<Address> getAddresses() {
        return addresses;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public List<EmergencyContactPhone> getPhones() {
        return phones;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhones(List<EmergencyContactPhone> phones) {
        this.phones = phones;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The int is written only when present, so a null id costs one byte, and the reader must
        // not expect an int after 0x00.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }

        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(relationship);

        if (addresses == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // Each element goes through Parcel.writeValue, so the list may hold only types that
            // method supports.
            dest.writeList(addresses);
        }

        if (phones == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(phones);
        }
    }

    /**
     * Leaves every field null, for Gson or a caller to fill later through setters or reflection.
     */
    public EmergencyContact() {

    }

    /**
     * Builds a contact without an id, which stays null until setId is called and is parceled as a
     * single 0x00 byte until then.
     */
    public EmergencyContact(String firstName,
                            String lastName,
                            String email,
                            String relationship,
                            List<Address> addresses,
                            List<EmergencyContactPhone> phones) {

        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.relationship = relationship;
        this.addresses = addresses;
        this.phones = phones;
    }
}
