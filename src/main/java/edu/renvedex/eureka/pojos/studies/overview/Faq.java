/*
 * One question-and-answer entry with an icon of unfixed type, filled by Gson and moved as a
 * Parcelable. The write and read order is question, answer, icon. The icon goes through writeValue
 * and readValue, so it is limited to value types that Parcel can marshal.
 */
package edu.renvedex.eureka.pojos.studies.overview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Faq implements Parcelable {
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
    @SerializedName("icon")
    private Object icon;

    public Faq(Parcel in) {
        question = in.readString();
        answer = in.readString();
        // Whatever type Gson produced for the icon must be one that Parcel.writeValue accepts.
        // Parcel throws a RuntimeException for a type it cannot marshal, and a Map value is read
        // back as a HashMap.
        icon = in.readValue(Object.class.getClassLoader());
    }

    public String getAnswer() {
        return answer;
    }

    public Object getIcon() {
        return icon;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeValue(icon);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Faq> CREATOR = new Parcelable.Creator<Faq>() {
        public Faq createFromParcel(Parcel in) {
            return new Faq(in);
        }

        public Faq[] newArray(int size) {
            return (new Faq[size]);
        }
    };
}
