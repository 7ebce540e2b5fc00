/*
 * Gson-mapped record for one study that combines scalar fields with nested causes, Length, Time
 * and Skin objects. Each field is bound to a JSON key through its annotation. The class has only
 * plain getters and setters, so it holds no logic, no shared state and needs no call order.
 */
package edu.renvedex.eureka.pojos.studies;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.causes.Length;
import edu.renvedex.eureka.pojos.causes.Time;

import java.util.List;

public class Study {

    @SerializedName("causes")
    private List<Cause> causes = null;

    /**
     * Typed as Object so any JSON shape is accepted. Gson fills it with its generic types, such as
     * a string, number, map or list, so callers must check the runtime type before casting.
     */
    @SerializedName("description")
    private Object description;

    /**
     * A primitive, so a missing key leaves it false rather than null; the same holds for
     * isPrivate.
     */
    @SerializedName("exclusive")
    private boolean exclusive;

    /**
     * A boxed Integer, so an absent key stays null; unboxing it unchecked throws a
     * NullPointerException, and the same applies to reward.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("length")
    private Length length;

    @SerializedName("name")
    private String name;

    @SerializedName("permalink")
    private String permalink;

    /**
     * The JSON key is private, which is a Java keyword, so the field needs another name; isPrivate
     * and setPrivate expose it.
     */
    @SerializedName("private")
    private boolean isPrivate;

    @SerializedName("reward")
    private Integer reward;

    @SerializedName("skin")
    private Skin skin;

    @SerializedName("status")
    private String status;

    /**
     * Like description, this is an untyped Object that holds whatever JSON value arrives.
     */
    @SerializedName("study_contact")
    private Object studyContact;

    @SerializedName("time")
    private Time time;

    public List<Cause> getCauses() {
        return causes;
    }

    public Object getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Length getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getPermalink() {
        return permalink;
    }

    public Integer getReward() {
        return reward;
    }

    public Skin getSkin() {
        return skin;
    }

    public String getStatus() {
        return status;
    }

    public Object getStudyContact() {
        return studyContact;
    }

    public Time getTime() {
        return time;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setCauses(List<Cause> causes) {
        this.causes = causes;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLength(Length length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public void setPrivate(boolean pr) {
        this.isPrivate = pr;
    }

    public void setReward(Integer reward) {
        this.reward = reward;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudyContact(Object studyContact) {
        this.studyContact = studyContact;
    }

    public void setTime(Time time) {
        this.time = time;
    }

}
