package edu.renvedex.eureka.pojos.users.profile;

import d9.b_2;

public class UserTimeZone {
    /**
     * origin is a primitive int, so unlike the Integer fields elsewhere it is never null.
     */
    @b_2("origin")
    private int origin;
    @b_2("name")
    private String name;

    public String getName() {
        return name;
    }

    public int getOrigin() {
        return origin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }
}
