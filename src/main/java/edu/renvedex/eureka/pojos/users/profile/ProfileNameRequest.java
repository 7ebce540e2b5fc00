package edu.renvedex.eureka.pojos.users.profile;

import d9.b_2;

/**
 * Request body with no getters or setters; both names are fixed at construction.
 */
public class ProfileNameRequest {

    @b_2("first_name")
    private String firstName;
    @b_2("last_name")
    private String lastName;

    /**
     * 
     * @param firstName
     * @param lastName
     */
    public ProfileNameRequest(String firstName, String lastName) {
        super();
        this.firstName = firstName;
        this.lastName = lastName;
    }

}
