package edu.renvedex.eureka.pojos.profile.cholesterols;

/**
 * Response body of posting a cholesterol measurement. A successful response is all the caller checks; nothing reads its fields.
 */
public class ProfileCholesterolsPOSTResponse {
}
