package edu.renvedex.eureka.pojos.medications;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of the medication list, search and strength requests: the medications found.
 */
public class Medications {

    @SerializedName("medications")
    private ArrayList<Medication> medicationList;

    public ArrayList<Medication> getMedicationList() {
        return medicationList;
    }
}
