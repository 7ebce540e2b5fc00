/*
 * A question with its answer options, read from JSON and passed by Serializable or Parcel.
 * writeToParcel puts the answers list right after uuid, behind a presence byte, and the Parcel
 * constructor must read it at the same place. Each Answer in the list is written and rebuilt
 * through Answer's own parcel code.
 */
package edu.renvedex.eureka.pojos.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Question implements Serializable, Parcelable {

    @SerializedName("uuid")
    private String uuid;
    @SerializedName("answers")
    private List<Answer> answers;
    @SerializedName("text")
    private String text;
    @SerializedName("type")
    private String type;
    @SerializedName("pick")
    private String pick;
    @SerializedName("post_text")
    private String postText;

    /**
     * Reads uuid, the optional answers, then text, type, pick and postText, mirroring
     * writeToParcel exactly.
     */
    public Question(Parcel in) {
        uuid = in.readString();
        // Only marker 0x01 restores a list; any other byte leaves answers null. A null list
        // therefore comes back as null, and an empty list as empty.
        if (in.readByte() == 0x01) {
            answers = new ArrayList<Answer>();
            in.readList(answers, Answer.class.getClassLoader());
        } else {
            answers = null;
        }
        text = in.readString();
        type = in.readString();
        pick = in.readString();
        postText = in.readString();
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public String getPick() {
        return pick;
    }

    public String getPostText() {
        return postText;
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

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public void setPick(String pick) {
        this.pick = pick;
    }

    public void setPostText(String postText) {
        this.postText = postText;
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

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        // The constructor tests the marker written here; without it, a null list could not be
        // recognized on reading.
        if (answers == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(answers);
        }
        dest.writeString(text);
        dest.writeString(type);
        dest.writeString(pick);
        dest.writeString(postText);
    }
}
