package edu.renvedex.eureka.pojos.survey.answers;

import d9.b_2;

import java.io.Serializable;

/**
 * Java serialization of this object also serializes responseSetContainer, so that type must be
 * Serializable too.
 */
public class ResponseSetAnswers implements Serializable
{
    @b_2("locale")
    private String locale;

    @b_2("response_set")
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
