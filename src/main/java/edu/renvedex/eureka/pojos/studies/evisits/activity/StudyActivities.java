package edu.renvedex.eureka.pojos.studies.evisits.activity;

import d9.b_2;

/**
 * Holds only the kickoff block and is not Parcelable.
 */
public class StudyActivities {
    @b_2("kickoff")
    private Kickoff kickoff;

    public Kickoff getKickoff() {
        return kickoff;
    }

    public void setKickoff(Kickoff kickoff) {
        this.kickoff = kickoff;
    }
}
