/*
 * Holds one rule condition read from JSON and passed around by Serializable or Parcel.
 * writeToParcel and the Parcel constructor mirror each other field by field, ending with the
 * optional integer after a presence byte.
 */
package edu.renvedex.eureka.pojos.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Condition implements Serializable, Parcelable {

    @SerializedName("rule_key")
    private String ruleKey;
    @SerializedName("operator")
    private String operator;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
    @SerializedName("value")
    private String value;
    /**
     * Boxed so a missing value stays null. Unlike the strings, a Parcel cannot store a null int
     * directly, hence the marker byte.
     */
    @SerializedName("condition_value")
    private Integer condition_value;

    /**
     * Reads the five strings in write order, then the optional integer.
     */
    public Condition(Parcel in) {
        ruleKey = in.readString();
        operator = in.readString();
        question = in.readString();
        answer = in.readString();
        value = in.readString();
        // The marker is read first, and readInt runs only when the marker is nonzero. For example,
        // a stored 7 is bytes 0x01 then 7 and reads back as 7, while null is just 0x00 and no int
        // is consumed.
        condition_value = in.readByte() == 0x00 ? null : in.readInt();
    }

    public String getAnswer() {
        return answer;
    }

    public Integer getCondition_value() {
        return condition_value;
    }

    public String getOperator() {
        return operator;
    }

    public String getQuestion() {
        return question;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public String getValue() {
        return value;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCondition_value(Integer condition_value) {
        this.condition_value = condition_value;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRuleKey(String ruleKey) {
        this.ruleKey = ruleKey;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static final Creator<Condition> CREATOR = new Creator<Condition>() {
        @Override
        public Condition createFromParcel(Parcel in) {
            return new Condition(in);
        }

        @Override
        public Condition[] newArray(int size) {
            return new Condition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ruleKey);
        dest.writeString(operator);
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeString(value);
        // Skipping writeInt for null keeps the stream aligned with the constructor, which reads no
        // int after a 0x00 marker.
        if (condition_value == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(condition_value);
        }
    }
}
