package edu.renvedex.eureka.pojos.studies.integrations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The enrollment an integration's authorization belongs to; status is its numeric state.
 */
public class IntegrationEnrollment implements Serializable {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
