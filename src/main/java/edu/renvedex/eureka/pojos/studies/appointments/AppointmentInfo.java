/*
 * Gson-mapped wrapper that holds the single nested object found under the JSON key "apppointment";
 * it adds no logic of its own.
 */
package edu.renvedex.eureka.pojos.studies.appointments;

import com.google.gson.annotations.SerializedName;

public class AppointmentInfo {

    @SerializedName("apppointment")
    private Apppointment apppointment;

    public AppointmentInfo() {
    }

    public Apppointment getApppointment() {
        return apppointment;
    }

    public void setApppointment(Apppointment apppointment) {
        this.apppointment = apppointment;
    }

}
