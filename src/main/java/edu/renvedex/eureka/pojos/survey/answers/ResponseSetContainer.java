package edu.renvedex.eureka.pojos.survey.answers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The response_set of a survey submission: one Response per answered question.
 */
public class ResponseSetContainer implements Serializable {

    @SerializedName("responses")
    private ArrayList<Response> responses;

    public ArrayList<Response> getResponses() {
        return responses;
    }

    public void setResponses(ArrayList<Response> responses) {
        this.responses = responses;
    }
}
