/*
 * Holds the list of host strings that Gson reads from the JSON key hosts, and only exposes a
 * getter for it.
 */
package edu.renvedex.eureka.pojos.multibranch;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Hosts {

    @SerializedName("hosts")
    private List<String> hosts;

    public List<String> getHosts() {
        return hosts;
    }

}
