package edu.renvedex.eureka.pojos.users.studies;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the study timeline request, wrapping the Timeline.
 */
public class StudyTimeline {

    @SerializedName("timeline")
    private Timeline timeline;

    public Timeline getTimeline() {
        return timeline;
    }
}
