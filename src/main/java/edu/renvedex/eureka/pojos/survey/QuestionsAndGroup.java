/*
 * One entry of a section, carrying its own answers list, a nested questions list and an optional
 * Dependency that ties it to conditions. Values come from JSON under the Gson keys and move
 * between components by Serializable or Parcel. The Parcel layout does not follow field
 * declaration order. It runs uuid, text, type, answerType, answers, pick, referenceIdentifier,
 * dependency, dataExportIdentifier, questions, helpText, isMandatory, questionButtonText, and the
 * constructor must read in that same order.
 */
package edu.renvedex.eureka.pojos.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionsAndGroup implements Serializable, Parcelable {
    @SerializedName("type")
    private String type;
    @SerializedName("answers")
    private List<Answer> answers;
    @SerializedName("answer_type")
    private String answerType;
    @SerializedName("dependency")
    private Dependency dependency;
    /**
     * Primitive, so a missing key leaves it false. In a Parcel it is stored as one byte: 0x01 for
     * true, 0x00 for false.
     */
    @SerializedName("is_mandatory")
    private boolean isMandatory;
    @SerializedName("help_text")
    private String helpText;
    @SerializedName("question_button_text")
    private String questionButtonText;
    @SerializedName("text")
    private String text;
    @SerializedName("pick")
    private String pick;
    @SerializedName("data_export_identifier")
    private String dataExportIdentifier;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("questions")
    private List<Question> questions;
    @SerializedName("reference_identifier")
    private String referenceIdentifier;

    /**
     * Each read must match its write in writeToParcel by position. Inserting a field in one place
     * but not the other corrupts every value read after it.
     */
    public QuestionsAndGroup(Parcel in) {
        uuid = in.readString();
        text = in.readString();
        type = in.readString();
        answerType = in.readString();
        // Only 0x01 restores the answers list; any other byte leaves it null.
        if (in.readByte() == 0x01) {
            answers = new ArrayList<Answer>();
            in.readList(answers, Answer.class.getClassLoader());
        } else {
            answers = null;
        }
        pick = in.readString();
        referenceIdentifier = in.readString();
        // readValue returns whatever writeValue stored, including null when no dependency was set,
        // so no separate marker byte is needed here. The class loader lets it find Dependency's
        // CREATOR.
        dependency = (Dependency) in.readValue(Dependency.class.getClassLoader());
        dataExportIdentifier = in.readString();
        if (in.readByte() == 0x01) {
            questions = new ArrayList<Question>();
            in.readList(questions, Question.class.getClassLoader());
        } else {
            questions = null;
        }
        helpText = in.readString();
        // Any byte other than 0x01 reads as false.
        isMandatory = in.readByte() == 0x01;
        questionButtonText = in.readString();
    }

    public String getAnswerType() {
        return answerType;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public String getDataExportIdentifier() {
        return dataExportIdentifier;
    }

    public Dependency getDependency() {
        return dependency;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getPick() {
        return pick;
    }

    public String getQuestionButtonText() {
        return questionButtonText;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public String getReferenceIdentifier() {
        return referenceIdentifier;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public void setDataExportIdentifier(String dataExportIdentifier) {
        this.dataExportIdentifier = dataExportIdentifier;
    }

    public void setDependency(Dependency dependency) {
        this.dependency = dependency;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setPick(String pick) {
        this.pick = pick;
    }

    public void setQuestionButtonText(String questionButtonText) {
        this.questionButtonText = questionButtonText;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setReferenceIdentifier(String referenceIdentifier) {
        this.referenceIdentifier = referenceIdentifier;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public static final Creator<QuestionsAndGroup> CREATOR = new Creator<QuestionsAndGroup>() {
        @Override
        public QuestionsAndGroup createFromParcel(Parcel in) {
            return new QuestionsAndGroup(in);
        }

        @Override
        public QuestionsAndGroup[] newArray(int size) {
            return new QuestionsAndGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(text);
        dest.writeString(type);
        dest.writeString(answerType);
        if (answers == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(answers);
        }
        dest.writeString(pick);
        dest.writeString(referenceIdentifier);
        // writeValue tags the value with its kind. Null is written as a null tag and a Dependency
        // as a Parcelable with its class name, and readValue in the constructor reads both back.
        dest.writeValue(dependency);
        dest.writeString(dataExportIdentifier);
        // Same marker scheme as answers: 0x00 alone for null, or 0x01 then the list, so an empty
        // questions list stays empty rather than becoming null.
        if (questions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(questions);
        }
        dest.writeString(helpText);
        // For example, isMandatory true writes 0x01, which the constructor reads back as true.
        dest.writeByte((byte) (isMandatory ? 0x01 : 0x00));
        dest.writeString(questionButtonText);
    }
}
