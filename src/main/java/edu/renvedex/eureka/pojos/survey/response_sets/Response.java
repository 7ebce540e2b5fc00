package edu.renvedex.eureka.pojos.survey.response_sets;

import d9.b_2;

import java.io.Serializable;

/**
 * Serializing this also serializes answer, question and value. Answer and Value are Serializable,
 * and question must be too.
 */
public class Response implements Serializable
{

    @b_2("answer")
    private Answer answer;

    @b_2("id")
    private Integer id;

    @b_2("question")
    private Question question;

    @b_2("value")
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
