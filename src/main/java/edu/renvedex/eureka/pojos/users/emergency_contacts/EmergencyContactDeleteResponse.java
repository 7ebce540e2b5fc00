package edu.renvedex.eureka.pojos.users.emergency_contacts;

/**
 * Response body of deleting an emergency contact. The caller only checks that a body came back, then reloads the contacts.
 */
public class EmergencyContactDeleteResponse {
}
