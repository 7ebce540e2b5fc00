/*
 * Holds one medication record as received from JSON, including a nested detail object. rowType and
 * the extra constructors let the same class also stand for header rows and custom entries. The
 * record is parcelled field by field, with a presence byte before each nullable Integer or Float
 * so that null survives the round trip. The Parcel constructor must read in the exact write order.
 * AddEditMedicationRequest reads its values through the getters here.
 */
package edu.renvedex.eureka.pojos.medications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Medication implements Parcelable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("study_id")
    private Integer studyId;
    @SerializedName("medication_rxcui")
    private String medicationRxcui;
    @SerializedName("medication_sxdg_rxcui")
    private String medicationSxdgRxcui;
    @SerializedName("name")
    private String name;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("sxdg_rxcui")
    private String sxdgRxcui;
    @SerializedName("rxcui")
    private String rxcui;
    @SerializedName("strength")
    private String strength;
    @SerializedName("dose_form")
    private String doseForm;
    /**
     * Primitive, so a missing currently_taking or as_needed key leaves false.
     */
    @SerializedName("currently_taking")
    private boolean currentlyTaking;
    @SerializedName("as_needed")
    private boolean asNeeded;
    @SerializedName("frequency_unit")
    private String frequencyUnit;
    /**
     * The Float wrappers let a missing frequency stay null. AddEditMedicationRequest turns
     * non-null values into strings.
     */
    @SerializedName("frequency_number")
    private Float frequencyNumber;
    @SerializedName("frequency_every")
    private Float frequencyEvery;
    @SerializedName("route")
    private String route;
    @SerializedName("reason")
    private String reason;
    @SerializedName("variable_basis")
    private String variableBasis;
    /**
     * Comes from the JSON key medication; it is parcelled through writeParcelable and rebuilt with
     * MedicationDetail's class loader.
     */
    @SerializedName("medication")
    private MedicationDetail medicationDetail;
    @SerializedName("name_custom_entry")
    private String nameCustomEntry;
    @SerializedName("strength_custom_entry")
    private String strengthCustomEntry;

    /**
     * Defaults to 0 unless set by setRowType or the int constructor. It is carried through the
     * parcel, between medicationDetail and nameCustomEntry.
     */
    private int rowType;

    public boolean getAsNeeded() {
        return asNeeded;
    }

    public boolean getCurrentlyTaking() {
        return currentlyTaking;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDoseForm() {
        return doseForm;
    }

    public Float getFrequencyEvery() {
        return frequencyEvery;
    }

    public Float getFrequencyNumber() {
        return frequencyNumber;
    }

    public String getFrequencyUnit() {
        return frequencyUnit;
    }

    public Integer getId() {
        return id;
    }

    public MedicationDetail getMedicationDetail() {
        return medicationDetail;
    }

    public String getMedicationRxcui() {
        return medicationRxcui;
    }

    public String getMedicationSxdgRxcui() {
        return medicationSxdgRxcui;
    }

    public String getName() {
        return name;
    }

    public String getNameCustomEntry() {
        return nameCustomEntry;
    }

    public String getReason() {
        return reason;
    }

    public String getRoute() {
        return route;
    }

    public int getRowType() {
        return rowType;
    }

    public String getRxcui() {
        return rxcui;
    }

    public String getStrength() {
        return strength;
    }

    public String getStrengthCustomEntry() {
        return strengthCustomEntry;
    }

    public Integer getStudyId() {
        return studyId;
    }

    public String getSxdgRxcui() {
        return sxdgRxcui;
    }

    public String getVariableBasis() {
        return variableBasis;
    }

    /**
     * Returns the same field as getAsNeeded, as isCurrentlyTaking does for getCurrentlyTaking.
     */
    public boolean isAsNeeded() {
        return asNeeded;
    }

    public boolean isCurrentlyTaking() {
        return currentlyTaking;
    }

    public void setAsNeeded(boolean asNeeded) {
        this.asNeeded = asNeeded;
    }

    public void setCurrentlyTaking(boolean currentlyTaking) {
        this.currentlyTaking = currentlyTaking;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDoseForm(String doseForm) {
        this.doseForm = doseForm;
    }

    public void setFrequencyEvery(Float frequencyEvery) {
        this.frequencyEvery = frequencyEvery;
    }

    public void setFrequencyNumber(Float frequencyNumber) {
        this.frequencyNumber = frequencyNumber;
    }

    public void setFrequencyUnit(String frequencyUnit) {
        this.frequencyUnit = frequencyUnit;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMedicationDetail(MedicationDetail medicationDetail) {
        this.medicationDetail = medicationDetail;
    }

    public void setMedicationRxcui(String medicationRxcui) {
        this.medicationRxcui = medicationRxcui;
    }

    public void setMedicationSxdgRxcui(String medicationSxdgRxcui) {
        this.medicationSxdgRxcui = medicationSxdgRxcui;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCustomEntry(String nameCustomEntry) {
        this.nameCustomEntry = nameCustomEntry;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public void setRxcui(String rxcui) {
        this.rxcui = rxcui;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setStrengthCustomEntry(String strengthCustomEntry) {
        this.strengthCustomEntry = strengthCustomEntry;
    }

    public void setStudyId(Integer studyId) {
        this.studyId = studyId;
    }

    public void setSxdgRxcui(String sxdgRxcui) {
        this.sxdgRxcui = sxdgRxcui;
    }

    public void setVariableBasis(String variableBasis) {
        this.variableBasis = variableBasis;
    }

    @Override
    public String toString() {
        // With no displayName this falls back to Object's class-name-and-hash form, which is the
        // case for rows built by the extra constructors.
        if (displayName == null) {
            return super.toString();
        }
        return displayName;
    }


    /**
     * Leaves every field at its default: null references, false flags and rowType 0.
     */
    public Medication() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes before each nullable Integer: 0 means null and nothing follows, 1
        // means the int follows. For id 42 the parcel gets 1 then 42; for a null id it gets only
        // 0.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        if (this.studyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.studyId);
        }
        dest.writeString(this.medicationRxcui);
        dest.writeString(this.medicationSxdgRxcui);
        dest.writeString(this.name);
        dest.writeString(this.displayName);
        dest.writeString(this.sxdgRxcui);
        dest.writeString(this.rxcui);
        dest.writeString(this.strength);
        dest.writeString(this.doseForm);
        // Each boolean is one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.currentlyTaking ? 1 : 0));
        dest.writeByte((byte) (this.asNeeded ? 1 : 0));
        dest.writeString(this.frequencyUnit);
        // Uses the same presence-byte scheme as id, but with a float payload.
        if (this.frequencyNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.frequencyNumber);
        }
        if (this.frequencyEvery == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.frequencyEvery);
        }
        dest.writeString(this.route);
        dest.writeString(this.reason);
        dest.writeString(this.variableBasis);
        // The flags are forwarded so the nested detail is written in the same context.
        dest.writeParcelable(this.medicationDetail, flags);
        // rowType is parcelled, so header rows keep their type after crossing components.
        dest.writeInt(this.rowType);
        dest.writeString(this.nameCustomEntry);
        dest.writeString(this.strengthCustomEntry);
    }

    public Medication(Parcel in) {
        // Reads the presence byte first; an int follows only when that byte is nonzero, matching
        // writeToParcel.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.studyId = null;
        } else {
            this.studyId = in.readInt();
        }
        this.medicationRxcui = in.readString();
        this.medicationSxdgRxcui = in.readString();
        this.name = in.readString();
        this.displayName = in.readString();
        this.sxdgRxcui = in.readString();
        this.rxcui = in.readString();
        this.strength = in.readString();
        this.doseForm = in.readString();
        // Any nonzero byte reads as true.
        this.currentlyTaking = in.readByte() != 0;
        this.asNeeded = in.readByte() != 0;
        this.frequencyUnit = in.readString();
        if (in.readByte() == 0) {
            this.frequencyNumber = null;
        } else {
            this.frequencyNumber = in.readFloat();
        }
        if (in.readByte() == 0) {
            this.frequencyEvery = null;
        } else {
            this.frequencyEvery = in.readFloat();
        }
        this.route = in.readString();
        this.reason = in.readString();
        this.variableBasis = in.readString();
        // The class loader lets the nested class be resolved; a null detail written by
        // writeToParcel reads back as null.
        this.medicationDetail = in.readParcelable(MedicationDetail.class.getClassLoader());
        this.rowType = in.readInt();
        this.nameCustomEntry = in.readString();
        this.strengthCustomEntry = in.readString();
    }

    /**
     * A custom constructor used to create header rows.
     */
    public Medication(String headerName) {
        // Only strength is set, so this row carries its label in strength while displayName stays
        // null and rowType stays 0.
        this.strength = headerName;
    }

    /**
     * A custom constructor used to create header rows.
     */
    public Medication(int headerRowType) {
        // Only rowType is set; every other field keeps its default, so toString falls back to
        // Object's form.
        rowType = headerRowType;
    }

    /**
     * A custom constructor used to create a custom medication entry.
     */
    public Medication(String name, boolean currentTaking) {
        // Only name and the flag are set; displayName stays null, so toString does not show this
        // name.
        this.name = name;
        currentlyTaking = currentTaking;
    }

    /**
     * Parcel and readParcelable call this to rebuild medications, one at a time or into arrays.
     */
    public static final Creator<Medication> CREATOR = new Creator<Medication>() {
        @Override
        public Medication createFromParcel(Parcel source) {
            return new Medication(source);
        }

        @Override
        public Medication[] newArray(int size) {
            return new Medication[size];
        }
    };
}
