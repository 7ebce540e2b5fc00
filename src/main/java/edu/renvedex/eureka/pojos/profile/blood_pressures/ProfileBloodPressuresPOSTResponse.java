package edu.renvedex.eureka.pojos.profile.blood_pressures;

/**
 * Response body of posting a blood pressure measurement. A successful response is all the caller checks; nothing reads its fields.
 */
public class ProfileBloodPressuresPOSTResponse {
}
