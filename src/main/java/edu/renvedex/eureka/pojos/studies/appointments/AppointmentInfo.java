package edu.renvedex.eureka.pojos.studies.appointments;

import d9.b_2;

/**
 * Wraps one Apppointment. The field stays null until the setter runs or it is filled in.
 */
public class AppointmentInfo {

    @b_2("apppointment")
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
