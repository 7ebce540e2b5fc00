package edu.renvedex.eureka.pojos.survey.response_sets;

import d9.b_2;

import edu.renvedex.eureka.pojos.survey.Survey;

import java.io.Serializable;
import java.util.List;

/**
 * The timestamps are kept as the strings received and are never parsed here.
 */
public class Result implements Serializable
{

    @b_2("access_code")
    private String accessCode;
    @b_2("completed_at")
    private String completedAt;
    /**
     * Stays null until set, so callers must check before iterating.
     */
    @b_2("responses")
    private List<Response> responses = null;
    @b_2("started_at")
    private String startedAt;
    /**
     * Java serialization of a Result also writes this Survey, so Survey must be Serializable.
     */
    @b_2("survey")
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
