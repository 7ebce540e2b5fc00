/*
 * Gson body holding only "current_address_id"; as an int it is 0 after the empty constructor and
 * never null.
 */
package edu.renvedex.eureka.pojos.users.studies;

import com.google.gson.annotations.SerializedName;

public class StudyUser {

    @SerializedName("current_address_id")
    private int currentAddressId;

    public StudyUser() {}

    /**
     * Sets the id at construction, with the same effect as setCurrentAddressId.
     */
    public StudyUser(int currentAddressId) {
        super();
        this.currentAddressId = currentAddressId;
    }

    public int getCurrentAddressId() {
        return currentAddressId;
    }

    public void setCurrentAddressId(int currentAddressId) {
        this.currentAddressId = currentAddressId;
    }

}
