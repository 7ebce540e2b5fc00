/*
 * Bundles an Activity with its TransitionPage, a map of languages, the current locale and a task
 * assignment id, all filled by Gson from keys such as current_task_assignment_id. Unlike the
 * Activity it holds, this class is not Parcelable.
 */
package edu.renvedex.eureka.pojos.studies.evisits.activity;

import com.google.gson.annotations.SerializedName;

import edu.renvedex.eureka.pojos.studies.evisits.complete.TransitionPage;

import java.util.HashMap;

public class EvisitActivity {
    @SerializedName("activity")
    private Activity activity;
    @SerializedName("current_locale")
    private String currentLocale;
    @SerializedName("current_task_assignment_id")
    private Integer currentTaskAssignmentId;
    /**
     * Keys and values are both strings, as they appear in the JSON object. The getter hands out
     * this same map instance, so callers that change it change this object.
     */
    @SerializedName("languages")
    private HashMap<String, String> languages;
    @SerializedName("transition_page")
    private TransitionPage transitionPage;

    /**
     * Sets only activity, transitionPage and languages. currentLocale and currentTaskAssignmentId
     * stay null until Gson fills them, or, for the id only, until setCurrentTaskAssignmentId is
     * called.
     */
    public EvisitActivity(Activity activity, TransitionPage transitionPage, HashMap<String, String> languages) {
        this.activity = activity;
        this.transitionPage = transitionPage;
        this.languages = languages;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getCurrentLocale() {
        return currentLocale;
    }

    public Integer getCurrentTaskAssignmentId() {
        return currentTaskAssignmentId;
    }

    public HashMap<String, String> getLanguages() {
        return languages;
    }

    public TransitionPage getTransitionPage() {
        return transitionPage;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCurrentTaskAssignmentId(Integer currentTaskAssignmentId) {
        this.currentTaskAssignmentId = currentTaskAssignmentId;
    }

    public void setLanguages(HashMap<String, String> languages) {
        this.languages = languages;
    }

    public void setTransitionPage(TransitionPage transitionPage) {
        this.transitionPage = transitionPage;
    }
}
