/*
 * Describes one answer option as Gson reads it: its response class, text and UUID from the
 * "response_class", "text" and "uuid" keys. All three stay null when their keys are absent, since
 * no constructor or default sets them.
 */
package edu.renvedex.eureka.pojos.survey.response_sets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Answer implements Serializable
{

    @SerializedName("response_class")
    private String responseClass;
    @SerializedName("text")
    private String text;
    @SerializedName("uuid")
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
