/*
 * Wraps a single "step" value typed as Object, so Gson fills it with whatever JSON shape arrives,
 * such as a map, list, number or string.
 */
package edu.renvedex.eureka.pojos.studies.onboarding_step;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotEligible implements Serializable {
    @SerializedName("step")
    private Object step;

    public Object getStep() {
        return step;
    }

    public void setStep(Object step) {
        this.step = step;
    }
}
