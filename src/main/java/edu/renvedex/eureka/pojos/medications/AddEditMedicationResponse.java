package edu.renvedex.eureka.pojos.medications;

import d9.b_2;

/**
 * Only a wrapper around one Medication. It is not Parcelable, although Medication is.
 */
public class AddEditMedicationResponse {

    /**
     * The medication returned for an add/edit request, wrapped in this response object.
     */
    @b_2("measurement")
    private Medication measurement;

    public Medication getMeasurement() {
        return measurement;
    }

    public void setMeasurement(Medication measurement) {
        this.measurement = measurement;
    }
}
