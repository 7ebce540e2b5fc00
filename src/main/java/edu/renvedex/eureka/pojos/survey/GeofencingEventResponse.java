/*
 * Reply to a geofencing event, read from JSON with Gson into plain fields: completion date, a
 * linked Activity, progress, silent flag, status, priority and uuid. It is neither Parcelable nor
 * Serializable, so it cannot go into an Intent or Bundle as it stands.
 */
package edu.renvedex.eureka.pojos.survey;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;

public class GeofencingEventResponse {

    @SerializedName("complete_date")
    private String complete_date;
    @SerializedName("activity")
    private Activity activity;
    /**
     * Primitive fields stay 0 or false when their key is missing from the JSON, so callers cannot
     * tell an absent value from a real zero.
     */
    @SerializedName("percent_done")
    private int percent_done;
    @SerializedName("silent")
    private boolean silent;
    @SerializedName("status")
    private int status;
    @SerializedName("priority")
    private int priority;
    @SerializedName("uuid")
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
