/*
 * Top-level Gson target whose single kickoff key holds the Kickoff block and its activity list.
 */
package edu.renvedex.eureka.pojos.studies.evisits.activity;

import com.google.gson.annotations.SerializedName;

public class StudyActivities {
    @SerializedName("kickoff")
    private Kickoff kickoff;

    public Kickoff getKickoff() {
        return kickoff;
    }

    public void setKickoff(Kickoff kickoff) {
        this.kickoff = kickoff;
    }
}
