package edu.renvedex.eureka.pojos.profile.waist_sizes;

/**
 * Response body of posting a waist size measurement. A successful response is all the caller checks; nothing reads its fields.
 */
public class ProfileWaistSizesPOSTResponse {
}
