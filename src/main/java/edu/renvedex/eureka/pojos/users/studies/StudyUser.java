package edu.renvedex.eureka.pojos.users.studies;

import d9.b_2;

public class StudyUser {

    @b_2("current_address_id")
    private int currentAddressId;

    /**
     * Leaves currentAddressId at 0, since the field is a primitive int.
     */
    public StudyUser() {}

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
