package edu.renvedex.eureka.pojos.survey.response_sets;

import d9.b_2;

import java.io.Serializable;

/**
 * Plain holder with no checks. Any field may be null when it was never set.
 */
public class Answer implements Serializable
{

    @b_2("response_class")
    private String responseClass;
    @b_2("text")
    private String text;
    @b_2("uuid")
    private String uuid;

    public String getResponseClass() {
        return responseClass;
    }

    public String getText() {
        return text;
    }

    public String getUuid() {
        return uuid;
    }

    public void setResponseClass(String responseClass) {
        this.responseClass = responseClass;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
