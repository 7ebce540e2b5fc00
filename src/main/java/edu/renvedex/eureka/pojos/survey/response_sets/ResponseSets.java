/*
 * Top-level Gson model holding an eligibility flag, a Result and a "continue" value whose shape is
 * not fixed.
 */
package edu.renvedex.eureka.pojos.survey.response_sets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseSets implements Serializable
{

    /**
     * Named _continue because continue is a Java keyword. SerializedName maps it back to the
     * "continue" JSON key, and the accessors drop the underscore.
     */
    @SerializedName("continue")
    private Object _continue;
    @SerializedName("eligible")
    private Boolean eligible;
    @SerializedName("result")
    private Result result;

    public Object getContinue() {
        return _continue;
    }

    public Boolean getEligible() {
        return eligible;
    }

    public Result getResult() {
        return result;
    }

    public void setContinue(Object _continue) {
        this._continue = _continue;
    }

    public void setEligible(Boolean eligible) {
        this.eligible = eligible;
    }

    public void setResult(Result result) {
        this.result = result;
    }

}
