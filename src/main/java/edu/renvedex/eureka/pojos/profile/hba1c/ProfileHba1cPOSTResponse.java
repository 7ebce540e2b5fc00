package edu.renvedex.eureka.pojos.profile.hba1c;

/**
 * Response body of posting an HbA1c measurement. A successful response is all the caller checks; nothing reads its fields.
 */
public class ProfileHba1cPOSTResponse {
}
