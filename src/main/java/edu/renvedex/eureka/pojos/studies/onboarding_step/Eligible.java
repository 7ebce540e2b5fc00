package edu.renvedex.eureka.pojos.studies.onboarding_step;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The onboarding step to continue with when the user is eligible; the counterpart of NotEligible.
 */
public class Eligible implements Serializable {

    @SerializedName("step")
    private Integer step;

    public Integer getStep() {
        return step;
    }
}
