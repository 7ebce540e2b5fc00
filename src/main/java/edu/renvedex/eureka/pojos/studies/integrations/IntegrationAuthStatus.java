/*
 * A Gson-mapped pair of a deeplink string and an IntegrationEnrollment, read and written only
 * through plain accessors. A field stays null when its JSON key is absent, and Serializable lets
 * the whole object travel through Java serialization.
 */
package edu.renvedex.eureka.pojos.studies.integrations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntegrationAuthStatus implements Serializable {
    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("enrollment")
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
