/*
 * Pairs a rule string with its list of Condition objects, read from JSON and passed between
 * components by Serializable or Parcel. In the Parcel, a presence byte comes before the list.
 */
package edu.renvedex.eureka.pojos.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Dependency implements Serializable, Parcelable {

    @SerializedName("rule")
    private String rule;
    @SerializedName("conditions")
    private List<Condition> conditions = null;

    /**
     * Reads the rule, then the marker. Only 0x01 brings back a list, filled with Condition objects
     * through Condition's class loader; any other marker leaves conditions null.
     */
    public Dependency(Parcel in) {
        rule = in.readString();
        if (in.readByte() == 0x01) {
            conditions = new ArrayList<Condition>();
            in.readList(conditions, Condition.class.getClassLoader());
        } else {
            conditions = null;
        }
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public String getRule() {
        return rule;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public static final Creator<Dependency> CREATOR = new Creator<Dependency>() {
        @Override
        public Dependency createFromParcel(Parcel in) {
            return new Dependency(in);
        }

        @Override
        public Dependency[] newArray(int size) {
            return new Dependency[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rule);
        // Writes 0x00 alone for a null list so the reader does not try to read list contents; an
        // empty list still gets 0x01.
        if (conditions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(conditions);
        }
    }
}
