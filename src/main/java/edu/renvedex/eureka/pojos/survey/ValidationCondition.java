/*
 * Holds one condition of a validation rule: an operator, a rule key and a value, which Gson fills
 * from the "operator", "rule_key" and "values" keys, and which Android passes through a Parcel.
 * The Parcel order is rule key, operator, value, which differs from the order the fields are
 * declared in, so the constructor and writeToParcel must change together.
 */
package edu.renvedex.eureka.pojos.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidationCondition implements Serializable, Parcelable
{

    @SerializedName("operator")
    private String operator;
    @SerializedName("rule_key")
    private String ruleKey;
    /**
     * The JSON key "values" fills this single String.
     */
    @SerializedName("values")
    private String value;

    /**
     * Reads the three strings in the order writeToParcel wrote them; swapping any two reads would
     * silently exchange their contents.
     */
    public ValidationCondition(Parcel in) {
        ruleKey = in.readString();
        operator = in.readString();
        value = in.readString();
    }

    public static final Creator<ValidationCondition> CREATOR = new Creator<ValidationCondition>() {
        @Override
        public ValidationCondition createFromParcel(Parcel in) {
            return new ValidationCondition(in);
        }

        @Override
        public ValidationCondition[] newArray(int size) {
            return new ValidationCondition[size];
        }
    };

    public String getOperator() {
        return operator;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public String getValue() {
        return value;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRuleKey(String ruleKey) {
        this.ruleKey = ruleKey;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ruleKey);
        dest.writeString(operator);
        dest.writeString(value);
    }
}
