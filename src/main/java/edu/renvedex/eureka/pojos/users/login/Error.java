/*
 * Gson target holding the list of strings found under "user_authentication"; the list stays null
 * when that key is absent from the JSON.
 */
package edu.renvedex.eureka.pojos.users.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Error {

    @SerializedName("user_authentication")
    private List<String> userAuthentication = null;

    public List<String> getUserAuthentication() {
        return userAuthentication;
    }

    public void setUserAuthentication(List<String> userAuthentication) {
        this.userAuthentication = userAuthentication;
    }

}
