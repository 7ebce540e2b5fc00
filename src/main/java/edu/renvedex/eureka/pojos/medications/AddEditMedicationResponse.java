package edu.renvedex.eureka.pojos.medications;

import com.google.gson.annotations.SerializedName;

/**
 * Only a wrapper around one Medication. It is not Parcelable, although Medication is.
 */
public class AddEditMedicationResponse {

    /**
     * The medication returned for an add/edit request, wrapped in this response object.
     */
    @SerializedName("measurement")
    private Medication measurement;

    public Medication getMeasurement() {
        return measurement;
    }

    public void setMeasurement(Medication measurement) {
        this.measurement = measurement;
    }
}
