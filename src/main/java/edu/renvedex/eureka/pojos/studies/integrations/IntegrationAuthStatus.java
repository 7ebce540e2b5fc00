package edu.renvedex.eureka.pojos.studies.integrations;

import d9.b_2;

import java.io.Serializable;

/**
 * Holds the deeplink and enrollment for an integration. There is no constructor that fills them,
 * so both stay null until set.
 */
public class IntegrationAuthStatus implements Serializable {
    @b_2("deeplink")
    private String deeplink;
    @b_2("enrollment")
    private IntegrationEnrollment enrollment;

    public String getDeeplink() {
        return deeplink;
    }

    public IntegrationEnrollment getEnrollment() {
        return enrollment;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setEnrollment(IntegrationEnrollment enrollment) {
        this.enrollment = enrollment;
    }
}
