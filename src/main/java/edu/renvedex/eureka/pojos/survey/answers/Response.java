/*
 * Carries one answer to a survey question. It links the answer and question UUIDs with a value
 * given as a date-time string, an integer or a string, and Gson maps it to and from JSON through
 * the SerializedName keys. It implements only Serializable, unlike the Parcelable survey classes.
 */
package edu.renvedex.eureka.pojos.survey.answers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response implements Serializable {
    @SerializedName("answer_uuid")
    private String answerUuid;

    @SerializedName("question_uuid")
    private String questionUuid;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("datetime_value")
    private String datetime_value;

    /**
     * Boxed so that a missing or null "integer_value" stays null instead of becoming 0.
     */
    @SerializedName("integer_value")
    private Integer integer_value;

    @SerializedName("string_value")
    private String string_value;

    public String getAnswerUuid() {
        return answerUuid;
    }

    public String getDatetime_value() {
        return datetime_value;
    }

    public Integer getInteger_value() {
        return integer_value;
    }

    public String getQuestionUuid() {
        return questionUuid;
    }

    public String getString_value() {
        return string_value;
    }

    public void setAnswerUuid(String answerUuid) {
        this.answerUuid = answerUuid;
    }

    public void setDatetime_value(String datetime_value) {
        this.datetime_value = datetime_value;
    }

    public void setInteger_value(Integer integer_value) {
        this.integer_value = integer_value;
    }

    public void setQuestionUuid(String questionUuid) {
        this.questionUuid = questionUuid;
    }

    public void setString_value(String string_value) {
        this.string_value = string_value;
    }
}
