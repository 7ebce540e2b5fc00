/*
 * Holds one validation rule of a survey, which Gson fills from the "rule" and
 * "validation_conditions" JSON keys and Android passes between components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same layout in the same order: the rule
 * string, a presence byte, then the condition list, with each element parceled through
 * ValidationCondition's own CREATOR and writeToParcel.
 */
package edu.renvedex.eureka.pojos.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Validation implements Serializable, Parcelable
{

    @SerializedName("rule")
    private String rule;

    @SerializedName("validation_conditions")
    private List<ValidationCondition> validationConditions = null;

    /**
     * Reads back what writeToParcel wrote. A 0x01 flag restores a list, even an empty one, and
     * 0x00 restores null, so a null list and an empty list stay different after the round trip.
     */
    public Validation(Parcel in) {

        rule = in.readString();
        if (in.readByte() == 0x01) {
            validationConditions = new ArrayList<>();
            // The ValidationCondition class loader lets the Parcel find the class named with each
            // element.
            in.readList(validationConditions, ValidationCondition.class.getClassLoader());
        } else {
            validationConditions = null;
        }
    }

    public static final Creator<Validation> CREATOR = new Creator<Validation>() {
        @Override
        public Validation createFromParcel(Parcel in) {
            return new Validation(in);
        }

        @Override
        public Validation[] newArray(int size) {
            return new Validation[size];
        }
    };

    public String getRule() {
        return rule;
    }

    public List<ValidationCondition> getValidationConditions() {
        return validationConditions;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setValidationConditions(List<ValidationCondition> validationConditions) {
        this.validationConditions = validationConditions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rule);
        if (validationConditions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(validationConditions);
        }
    }
}
