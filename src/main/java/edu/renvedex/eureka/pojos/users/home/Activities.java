/*
 * Holds data that Gson builds from one JSON object: a list of activity summaries, a list of
 * studies, five status flags and a randomization page. It only stores values; getters hand back
 * the stored list references and setters replace them.
 */
package edu.renvedex.eureka.pojos.users.home;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.users.studies.Study;

import java.util.List;

public class Activities {

    /**
     * Both lists start null and stay null when their key is missing from the JSON, so callers must
     * check before iterating.
     */
    @SerializedName("activities_summary")
    private List<ActivitiesSummary> activitiesSummary = null;
    @SerializedName("studies")
    private List<Study> studies = null;
    /**
     * The flags are primitives, so a missing key or a JSON null leaves them false rather than
     * null.
     */
    @SerializedName("accepted")
    private boolean accepted;
    @SerializedName("email_required")
    private boolean emailRequired;
    @SerializedName("enrolled")
    private boolean enrolled;
    @SerializedName("exclusive")
    private boolean exclusive;
    @SerializedName("joined")
    private boolean joined;
    /**
     * RandomizationPage is Parcelable, so this part can be passed on by itself even though
     * Activities is not.
     */
    @SerializedName("randomization_page")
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
