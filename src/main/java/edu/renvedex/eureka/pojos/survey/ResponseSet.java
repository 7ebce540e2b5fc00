/*
 * Result of a survey request read from JSON with Gson, holding eligibility, an access code, a
 * status and the Survey itself. It supports only Java serialization, not Parcel.
 */
package edu.renvedex.eureka.pojos.survey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseSet implements Serializable {

    /**
     * Boxed Boolean, so it is null when the key is absent, and callers must check it before
     * unboxing.
     */
    @SerializedName("eligible")
    private Boolean eligible;
    @SerializedName("response_set_access_code")
    private String responseSetAccessCode;
    @SerializedName("status")
    private String status;
    /**
     * Public as well as exposed through getSurvey and setSurvey, so code may also change it
     * directly.
     */
    @SerializedName("survey")
    public Survey survey;

    public Boolean getEligible() {
        return eligible;
    }

    public String getResponseSetAccessCode() {
        return responseSetAccessCode;
    }

    public String getStatus() {
        return status;
    }

    public Survey getSurvey() {
        return survey;
    }

    public void setEligible(Boolean eligible) {
        this.eligible = eligible;
    }

    public void setResponseSetAccessCode(String responseSetAccessCode) {
        this.responseSetAccessCode = responseSetAccessCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }
}
