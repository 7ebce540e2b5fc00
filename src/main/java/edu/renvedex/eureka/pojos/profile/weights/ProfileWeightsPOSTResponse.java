package edu.renvedex.eureka.pojos.profile.weights;

/**
 * Response body of posting a weight measurement. A successful response is all the caller checks; nothing reads its fields.
 */
public class ProfileWeightsPOSTResponse {
}
