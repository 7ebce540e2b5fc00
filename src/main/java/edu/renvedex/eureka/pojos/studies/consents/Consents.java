package edu.renvedex.eureka.pojos.studies.consents;

import android.os.Parcel;
import android.os.Parcelable;

import d9.b_2;

public class Consents implements Parcelable {
    @b_2("consent_policy_id")
    private Integer consentPolicyId;
    @b_2("state")
    private String state;
    @b_2("url")
    private String consentUrl;
    @b_2("set_state_at")
    private String setStateAt;
    @b_2("consent")
    private Consent consent;
    @b_2("consent_type")
    private String consentType;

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

    /**
     * Reads in writeToParcel order: policy id, state, setStateAt, consent, consentType, and
     * consentUrl last. This differs from the order the fields are declared in.
     */
    public Consents(Parcel in) {
        // A presence byte comes before the int. A 0 byte means null and no int follows; any other
        // value means the int is read next.
        if (in.readByte() == 0) consentPolicyId = null;
        else consentPolicyId = in.readInt();
        state = in.readString();
        setStateAt = in.readString();
        consent = (Consent) in.readValue(Consent.class.getClassLoader());
        consentType = in.readString();
        consentUrl = in.readString();
    }

    public Consent getConsent() {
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

    public void setConsent(Consent consent) {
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
        // Writing the int only when it is non-null keeps null distinct from 0. For example, 42 is
        // written as byte 1 then int 42, while null is a lone byte 0.
        if (consentPolicyId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(consentPolicyId);
        }
        dest.writeString(state);
        dest.writeString(setStateAt);
        // Must stay paired with readValue in the constructor.
        dest.writeValue(consent);
        dest.writeString(consentType);
        dest.writeString(consentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
