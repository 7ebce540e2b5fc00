package edu.renvedex.eureka.pojos.profile.heights;

/**
 * Response body of posting a height measurement. A successful response is all the caller checks; nothing reads its fields.
 */
public class ProfileHeightsPOSTResponse {
}
