package edu.renvedex.eureka.pojos.users.home;

import d9.b_2;

import edu.renvedex.eureka.pojos.users.studies.Study;

import java.util.List;

/**
 * Not Parcelable, even though the ActivitiesSummary and RandomizationPage values it holds are.
 */
public class Activities {

    /**
     * Both lists start as null, not empty, so callers must null-check them before iterating.
     */
    @b_2("activities_summary")
    private List<ActivitiesSummary> activitiesSummary = null;
    @b_2("studies")
    private List<Study> studies = null;
    /**
     * The flags are primitives, so an unset value reads as false rather than null.
     */
    @b_2("accepted")
    private boolean accepted;
    @b_2("email_required")
    private boolean emailRequired;
    @b_2("enrolled")
    private boolean enrolled;
    @b_2("exclusive")
    private boolean exclusive;
    @b_2("joined")
    private boolean joined;
    /**
     * Stays null unless it is set.
     */
    @b_2("randomization_page")
    private RandomizationPage randomizationPage;

    public List<ActivitiesSummary> getActivitiesSummary() {
        return activitiesSummary;
    }

    public RandomizationPage getRandomizationPage() {
        return randomizationPage;
    }

    public List<Study> getStudies() {
        return studies;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public void setActivitiesSummary(List<ActivitiesSummary> activitiesSummary) {
        this.activitiesSummary = activitiesSummary;
    }

    public void setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setRandomizationPage(RandomizationPage randomizationPage) {
        this.randomizationPage = randomizationPage;
    }

    public void setStudies(List<Study> studies) {
        this.studies = studies;
    }
}
