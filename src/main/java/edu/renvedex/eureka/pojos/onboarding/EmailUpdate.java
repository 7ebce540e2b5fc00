package edu.renvedex.eureka.pojos.onboarding;

/**
 * Response body of the email update. A successful response is all the caller checks; nothing reads its fields.
 */
public class EmailUpdate {
}
