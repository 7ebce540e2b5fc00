package edu.renvedex.eureka.pojos.profile.glucose_levels;

/**
 * Response body of posting a glucose level measurement. A successful response is all the caller checks; nothing reads its fields.
 */
public class ProfileGlucoseLevelsPOSTResponse {
}
