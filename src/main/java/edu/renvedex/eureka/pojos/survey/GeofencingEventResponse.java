package edu.renvedex.eureka.pojos.survey;

import d9.JsonKey;

import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;

/**
 * A plain response holder that is neither Parcelable nor Serializable, so it cannot be put in a
 * Parcel or serialized as is. Primitive fields read 0 or false until set, so a missing value
 * cannot be told apart from zero.
 */
public class GeofencingEventResponse {

    @JsonKey("complete_date")
    private String complete_date;
    @JsonKey("activity")
    private Activity activity;
    @JsonKey("percent_done")
    private int percent_done;
    @JsonKey("silent")
    private boolean silent;
    @JsonKey("status")
    private int status;
    @JsonKey("priority")
    private int priority;
    @JsonKey("uuid")
    private String uuid;

    public Activity getActivity() {
        return activity;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public int getPercent_done() {
        return percent_done;
    }

    public int getPriority() {
        return priority;
    }

    public int getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public void setPercent_done(int percent_done) {
        this.percent_done = percent_done;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
