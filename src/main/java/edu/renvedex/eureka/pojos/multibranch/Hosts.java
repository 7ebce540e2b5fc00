package edu.renvedex.eureka.pojos.multibranch;

import d9.JsonField;

import java.util.List;

/**
 * getHosts returns the stored list itself, and it stays null if nothing ever fills the field.
 */
public class Hosts {

    @JsonField("hosts")
    private List<String> hosts;

    public List<String> getHosts() {
        return hosts;
    }

}
