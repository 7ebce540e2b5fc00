/*
 * Holds a level, a points count and a level-up flag from a JSON reply, along with free-form
 * content, all filled by Gson. Wrapper types keep absent keys as null rather than 0 or false.
 */
package edu.renvedex.eureka.pojos.survey.response_sets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Eureka implements Serializable
{

    /**
     * Typed as Object, so Gson builds whatever shape the JSON has, such as a map, a list, a
     * string, a number (as a Double) or a boolean.
     */
    @SerializedName("content")
    private Object content;
    @SerializedName("level")
    private Integer level;
    @SerializedName("level_up")
    private Boolean levelUp;
    @SerializedName("points")
    private Integer points;

    public Object getContent() {
        return content;
    }

    public Integer getLevel() {
        return level;
    }

    public Boolean getLevelUp() {
        return levelUp;
    }

    public Integer getPoints() {
        return points;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelUp(Boolean levelUp) {
        this.levelUp = levelUp;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }
}
