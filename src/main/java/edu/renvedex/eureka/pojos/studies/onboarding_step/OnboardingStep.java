/*
 * Gson maps a step entry into these three fields: a completion flag, its completion time as raw
 * text, and the nested Step. No field is parsed or checked here.
 */
package edu.renvedex.eureka.pojos.studies.onboarding_step;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnboardingStep implements Serializable {
    /**
     * A Boolean wrapper rather than boolean keeps "key absent" (null) distinct from an explicit
     * false.
     */
    @SerializedName("completed")
    private Boolean completed;
    /**
     * Kept as the raw JSON string, so any date parsing is left to callers.
     */
    @SerializedName("completed_at")
    private String completedAt;
    @SerializedName("step")
    private Step step;

    public Boolean getCompleted() {
        return completed;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public Step getStep() {
        return step;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public void setStep(Step step) {
        this.step = step;
    }
}
