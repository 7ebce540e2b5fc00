package edu.renvedex.eureka.pojos.users;

/**
 * Response body of the logout request. A successful response is all the caller checks; nothing reads its fields.
 */
public class Logout {
}
