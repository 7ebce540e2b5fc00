/*
 * Gson maps one onboarding step's metadata into these fields from snake_case JSON keys such as
 * survey_code and template_name. Eligible and NotEligible are nested objects that Gson fills in
 * the same way. The String and object fields stay null when their key is missing.
 */
package edu.renvedex.eureka.pojos.studies.onboarding_step;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Metadata implements Serializable {
    @SerializedName("eligible")
    private Eligible eligible;
    /**
     * Because id is a primitive int, a missing or null "id" key leaves it at 0 rather than null,
     * so 0 cannot be told apart from "absent".
     */
    @SerializedName("id")
    private int id;
    @SerializedName("not_eligible")
    private NotEligible notEligible;
    @SerializedName("survey_code")
    private String surveyCode;
    @SerializedName("template_name")
    private String templateName;

    public Eligible getEligible() {
        return eligible;
    }

    public int getId() {
        return id;
    }

    public NotEligible getNotEligible() {
        return notEligible;
    }

    public String getSurveyCode() {
        return surveyCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setEligible(Eligible eligible) {
        this.eligible = eligible;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotEligible(NotEligible notEligible) {
        this.notEligible = notEligible;
    }

    public void setSurveyCode(String surveyCode) {
        this.surveyCode = surveyCode;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
