/*
 * Copies the editable fields of a Medication into the JSON body and converts some of them to the
 * wire types expected there. The request can then travel between components as a Parcelable. The
 * conversion happens once, in the Medication constructor, and afterwards only studyId can be
 * changed. writeToParcel and the Parcel constructor must list the thirteen fields in the same
 * order with the same types.
 */
package edu.renvedex.eureka.pojos.medications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The request for adding and editing medications
 *
 */

public class AddEditMedicationRequest implements Parcelable {

    @SerializedName("medication_rxcui")
    private String medicationRxcui;
    @SerializedName("medication_sxdg_rxcui")
    private String medicationSxdgRxcui;
    @SerializedName("study_id")
    private int studyId;
    /**
     * Sent as the number 1 or 0 rather than as a JSON boolean, unlike asNeeded.
     */
    @SerializedName("currently_taking")
    private byte currentlyTaking;
    @SerializedName("as_needed")
    private boolean asNeeded;
    @SerializedName("frequency_unit")
    private String frequencyUnit;
    /**
     * Kept as text: the Float from Medication is turned into its String form, so 2.0f is sent as
     * "2.0".
     */
    @SerializedName("frequency_number")
    private String frequencyNumber;
    @SerializedName("frequency_every")
    private String frequencyEvery;
    @SerializedName("route")
    private String route;
    @SerializedName("reason")
    private String reason;
    @SerializedName("variable_basis")
    private String variableBasis;
    @SerializedName("name_custom_entry")
    private String nameCustomEntry;
    @SerializedName("strength_custom_entry")
    private String strengthCustomEntry;

    public AddEditMedicationRequest(Medication medication) {
        this.medicationRxcui = medication.getMedicationRxcui();
        this.medicationSxdgRxcui = medication.getMedicationSxdgRxcui();
        // studyId here is a primitive int, so the Medication's Integer studyId must be non-null or
        // this unboxing throws NullPointerException.
        this.studyId = medication.getStudyId();
        // true becomes 1 and false becomes 0.
        this.currentlyTaking = medication.getCurrentlyTaking() ? (byte) 1 : 0;
        this.asNeeded = medication.getAsNeeded();
        this.frequencyUnit = medication.getFrequencyUnit();
        // The null check keeps a missing value null instead of the text "null"; for example, 1.5f
        // is stored as "1.5".
        this.frequencyNumber = medication.getFrequencyNumber() != null ? String.valueOf(medication.getFrequencyNumber()) : null;
        this.frequencyEvery = medication.getFrequencyEvery() != null ? String.valueOf(medication.getFrequencyEvery()) : null;
        this.route = medication.getRoute();
        this.reason = medication.getReason();
        this.variableBasis = medication.getVariableBasis();
        this.nameCustomEntry = medication.getNameCustomEntry();
        this.strengthCustomEntry = medication.getStrengthCustomEntry();
    }

    public int getStudyId() {
        return studyId;
    }

    /**
     * The only setter, so the study can be reassigned after the request is built.
     */
    public void setStudyId(int studyId) {
        this.studyId = studyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.medicationRxcui);
        dest.writeString(this.medicationSxdgRxcui);
        dest.writeInt(this.studyId);
        // currentlyTaking is already a byte and is written as it is; asNeeded is folded to 1 or 0
        // on the next line.
        dest.writeByte(this.currentlyTaking);
        dest.writeByte((byte) (this.asNeeded ? 1 : 0));
        dest.writeString(this.frequencyUnit);
        dest.writeString(this.frequencyNumber);
        dest.writeString(this.frequencyEvery);
        dest.writeString(this.route);
        dest.writeString(this.reason);
        dest.writeString(this.variableBasis);
        dest.writeString(this.nameCustomEntry);
        dest.writeString(this.strengthCustomEntry);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field has to be added
     * at the same position on both sides.
     */
    public AddEditMedicationRequest(Parcel in) {
        this.medicationRxcui = in.readString();
        this.medicationSxdgRxcui = in.readString();
        this.studyId = in.readInt();
        this.currentlyTaking = in.readByte();
        // Any nonzero byte reads as true.
        this.asNeeded = in.readByte() != 0;
        this.frequencyUnit = in.readString();
        this.frequencyNumber = in.readString();
        this.frequencyEvery = in.readString();
        this.route = in.readString();
        this.reason = in.readString();
        this.variableBasis = in.readString();
        this.nameCustomEntry = in.readString();
        this.strengthCustomEntry = in.readString();
    }

    public static final Creator<AddEditMedicationRequest> CREATOR = new Creator<AddEditMedicationRequest>() {
        @Override
        public AddEditMedicationRequest createFromParcel(Parcel source) {
            return new AddEditMedicationRequest(source);
        }

        @Override
        public AddEditMedicationRequest[] newArray(int size) {
            return new AddEditMedicationRequest[size];
        }
    };
}
