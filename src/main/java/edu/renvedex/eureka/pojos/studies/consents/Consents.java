/*
 * Consent state record filled from JSON by Gson, wrapping a nested ConsentDetails and also
 * Parcelable so it can be passed between Android components. The Parcel layout is a presence byte
 * and int for consentPolicyId, then state, setStateAt, the consent object, consentType and finally
 * consentUrl. This order differs from the order the fields are declared in, and the constructor
 * and writeToParcel must keep it identical.
 */
package edu.renvedex.eureka.pojos.studies.consents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Consents implements Parcelable {
    @SerializedName("consent_policy_id")
    private Integer consentPolicyId;
    @SerializedName("state")
    private String state;
    @SerializedName("url")
    private String consentUrl;
    @SerializedName("set_state_at")
    private String setStateAt;
    @SerializedName("consent")
    private ConsentDetails consent;
    @SerializedName("consent_type")
    private String consentType;

    /**
     * Lets Android rebuild a Consents, including the nested ConsentDetails it carries, through the
     * Parcel constructor.
     */
    public static final Creator<Consents> CREATOR = new Creator<Consents>() {
        @Override
        public Consents createFromParcel(Parcel in) {
            return new Consents(in);
        }

        @Override
        public Consents[] newArray(int size) {
            return new Consents[size];
        }
    };

    public Consents(Parcel in) {
        // A 0 presence byte means no int follows. For example, 7 is written as byte 1 then int 7
        // and read back as 7.
        if (in.readByte() == 0) consentPolicyId = null;
        else consentPolicyId = in.readInt();
        state = in.readString();
        setStateAt = in.readString();
        // readValue needs the ConsentDetails class loader to find its CREATOR, and it pairs with
        // the writeValue call in writeToParcel.
        consent = (ConsentDetails) in.readValue(ConsentDetails.class.getClassLoader());
        consentType = in.readString();
        consentUrl = in.readString();
    }

    public ConsentDetails getConsent() {
        return consent;
    }

    public Integer getConsentPolicyId() {
        return consentPolicyId;
    }

    public String getConsentType() {
        return consentType;
    }

    public String getConsentUrl() {
        return consentUrl;
    }

    public String getSetStateAt() {
        return setStateAt;
    }

    public String getState() {
        return state;
    }

    public void setConsent(ConsentDetails consent) {
        this.consent = consent;
    }

    public void setConsentPolicyId(Integer consentPolicyId) {
        this.consentPolicyId = consentPolicyId;
    }

    public void setConsentType(String consentType) {
        this.consentType = consentType;
    }

    public void setConsentUrl(String consentUrl) {
        this.consentUrl = consentUrl;
    }

    public void setSetStateAt(String setStateAt) {
        this.setStateAt = setStateAt;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the presence byte first lets null be stored without an int, which keeps the
        // following fields aligned with the constructor's reads.
        if (consentPolicyId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(consentPolicyId);
        }
        dest.writeString(state);
        dest.writeString(setStateAt);
        dest.writeValue(consent);
        dest.writeString(consentType);
        dest.writeString(consentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
