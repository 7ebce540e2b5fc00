/*
 * Pairs a locale string with the ResponseSetContainer found under the "response_set" JSON key, as
 * one Gson-mapped object for a set of survey answers.
 */
package edu.renvedex.eureka.pojos.survey.answers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseSetAnswers implements Serializable
{
    @SerializedName("locale")
    private String locale;

    @SerializedName("response_set")
    private ResponseSetContainer responseSetContainer;

    public String getLocale() {
        return locale;
    }

    public ResponseSetContainer getResponseSetContainer() {
        return responseSetContainer;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setResponseSetContainer(ResponseSetContainer responseSetContainer) {
        this.responseSetContainer = responseSetContainer;
    }
}
