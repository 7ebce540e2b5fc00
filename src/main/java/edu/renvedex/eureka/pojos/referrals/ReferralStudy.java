/*
 * Wraps one study so it can be written to and rebuilt from an Android Parcel, and maps the "study"
 * JSON key through Gson. writeToParcel and the Parcel constructor must handle fields in the same
 * order. Today that is the single study value.
 */
package edu.renvedex.eureka.pojos.referrals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.users.studies.Study;

public class ReferralStudy implements Parcelable {

    @SerializedName(value = "study")
    private Study study;

    public ReferralStudy(Parcel in) {
        // writeValue stores a type tag before the data, so readValue needs only a class loader
        // that can load Study to rebuild it. A null study comes back as null.
        this.study = (Study) in.readValue(Study.class.getClassLoader());
    }

    public static final Creator<ReferralStudy> CREATOR = new Creator<ReferralStudy>() {
        @Override
        public ReferralStudy createFromParcel(Parcel in) {
            return new ReferralStudy(in);
        }

        @Override
        public ReferralStudy[] newArray(int size) {
            return new ReferralStudy[size];
        }
    };

    public Study getStudy() {
        return study;
    }

    public void setStudy(Study study) {
        this.study = study;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(study);
    }

}
