/*
 * Ties one recorded response to its Answer, a numeric id, the Question it answers and a Value, as
 * Gson reads them from the "answer", "id", "question" and "value" keys. It shares its simple name
 * with the Response in the answers package, so the import decides which one a caller gets.
 */
package edu.renvedex.eureka.pojos.survey.response_sets;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.survey.Question;

import java.io.Serializable;

public class Response implements Serializable
{

    @SerializedName("answer")
    private Answer answer;

    @SerializedName("id")
    private Integer id;

    @SerializedName("question")
    private Question question;

    /**
     * Value declares no fields, so nothing inside the JSON "value" object is kept.
     */
    @SerializedName("value")
    private Value value;

    public Answer getAnswer() {
        return answer;
    }

    public Integer getId() {
        return id;
    }

    public Question getQuestion() {
        return question;
    }

    public Value getValue() {
        return value;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setValue(Value value) {
        this.value = value;
    }

}
