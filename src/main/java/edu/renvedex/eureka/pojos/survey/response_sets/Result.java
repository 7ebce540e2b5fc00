/*
 * Holds one filled-in survey: its access code, its start and completion times, the list of
 * response_sets Response objects and the Survey they belong to, all mapped by Gson. The values are
 * only stored here; nothing checks that the responses match the survey or that the times are in
 * order.
 */
package edu.renvedex.eureka.pojos.survey.response_sets;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.survey.Survey;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable
{

    @SerializedName("access_code")
    private String accessCode;
    /**
     * The timestamps stay as raw JSON strings, so callers must parse them.
     */
    @SerializedName("completed_at")
    private String completedAt;
    /**
     * Null, not empty, when the JSON has no "responses" key.
     */
    @SerializedName("responses")
    private List<Response> responses = null;
    @SerializedName("started_at")
    private String startedAt;
    @SerializedName("survey")
    private Survey survey;

    public String getAccessCode() {
        return accessCode;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public List<Response> getResponses() {
        return responses;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public Survey getSurvey() {
        return survey;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public void setResponses(List<Response> responses) {
        this.responses = responses;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

}
