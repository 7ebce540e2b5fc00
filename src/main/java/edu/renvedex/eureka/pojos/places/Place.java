package edu.renvedex.eureka.pojos.places;

import com.google.gson.annotations.SerializedName;

/**
 * A place where an appointment can be held, found by zip code. The picker list shows toString();
 * id and type become the appointment's locationable id and type.
 */
public class Place {

    @SerializedName("id")
    private Integer id;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * The name, then the address after a line break when there is one.
     */
    @Override
    public String toString() {
        String label = name != null ? name : "";
        return address != null && !address.isEmpty() ? label + "\n" + address : label;
    }
}
