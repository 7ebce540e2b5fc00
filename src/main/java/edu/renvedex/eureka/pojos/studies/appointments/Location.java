package edu.renvedex.eureka.pojos.studies.appointments;

/**
 * Where an appointment takes place. Parsed and kept with the appointment; nothing reads its fields.
 */
public class Location {
}
