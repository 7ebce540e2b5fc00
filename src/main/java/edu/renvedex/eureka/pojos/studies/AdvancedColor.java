package edu.renvedex.eureka.pojos.studies;

import d9.JsonKey;

/**
 * Holds a gradient and a plain color string; neither setter rejects null, so either may be absent.
 */
public class AdvancedColor {

    @JsonKey("gradient")
    private Gradient gradient;

    @JsonKey("plain")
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
