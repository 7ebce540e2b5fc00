/*
 * Wraps a study contact's email address, either filled from the JSON key email or built directly,
 * and makes it Parcelable so a parceled Study can carry it.
 */
package edu.renvedex.eureka.pojos.causes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudyContact implements Parcelable {

    @SerializedName("email")
    private String email;

    public StudyContact(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing email is parceled as null and the Parcel
        // constructor reads it back as null.
        dest.writeString(this.email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public StudyContact(Parcel in) {
        this.email = in.readString();
    }

    public static final Parcelable.Creator<StudyContact> CREATOR = new Parcelable.Creator<StudyContact>() {
        @Override
        public StudyContact createFromParcel(Parcel in) {
            return new StudyContact(in);
        }

        @Override
        public StudyContact[] newArray(int size) {
            return new StudyContact[size];
        }
    };
}
