/*
 * Gson target pairing a name with an int "origin"; being primitive, origin reads 0 rather than
 * null when its key is absent.
 */
package edu.renvedex.eureka.pojos.users.profile;

import com.google.gson.annotations.SerializedName;

public class UserTimeZone {
    @SerializedName("origin")
    private int origin;
    @SerializedName("name")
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
