/*
 * Gson-mapped color that arrives either as a nested gradient object or as a plain string. Neither
 * key is required, so either field may be null.
 */
package edu.renvedex.eureka.pojos.studies;

import com.google.gson.annotations.SerializedName;

public class AdvancedColor {

    @SerializedName("gradient")
    private Gradient gradient;

    @SerializedName("plain")
    private String plain;

    public Gradient getGradient() {
        return gradient;
    }

    public String getPlain() {
        return plain;
    }

    public void setGradient(Gradient gradient) {
        this.gradient = gradient;
    }

    public void setPlain(String plain) {
        this.plain = plain;
    }

}
