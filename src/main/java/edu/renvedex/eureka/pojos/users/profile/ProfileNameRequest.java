/*
 * Request body that Gson writes out as "first_name" and "last_name"; the constructor is the only
 * way to set either value.
 */
package edu.renvedex.eureka.pojos.users.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileNameRequest {

    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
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
