/*
 * Loads the next e-visit activity for a task and sends the result to the kickoff view.
 * loadActivity fetches the activity by index and saves a non-empty locale as the selected activity
 * language. When both a transition page and an activity are present it opens a transition screen;
 * when only the activity is present it hands the activity straight to the view. Failures and
 * unsuccessful responses hide progress and show an error. KickoffCallback calls loadActivity when
 * a kickoff response has no body or returns 422.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import app.callbacks2.KickoffCallbacks;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.evisits.activity.EvisitActivity;
import edu.renvedex.eureka.utils.EurekaActivityUtils;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.network.ApiEnvironment;

public class EvisitPresenter extends TaskActivityPresenter {
    /**
     * Same object as the view given to the superclass, kept with its KickoffCallbacks type so the
     * kickoff-specific methods can be called on it.
     */
    public KickoffCallbacks kickoffView;
    public ApiEnvironment repository;

    public EvisitPresenter(KickoffCallbacks view, ApiEnvironment repository) {
        super(view, repository);
        this.kickoffView = view;
        this.repository = repository;
    }

    /**
     * index is passed unchanged to the server call and, on the direct path, to analytics.
     */
    public void loadActivity(int index) {
        // The outcome is reported only through kickoffView; the caller gets nothing back.
        ApiClientFactory.getService(false, null).getEvisitActivity(index).enqueue(new Callback<EvisitActivity>() {
            @Override
            public void onFailure(Call<EvisitActivity> call, Throwable t) {
                kickoffView.showProgress(false);
                kickoffView.showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<EvisitActivity> call, Response<EvisitActivity> response) {
                if (response.isSuccessful() && response.body() != null) {
                    final EvisitActivity activity = response.body();
                    // A null or empty locale leaves the previously saved language in place.
                    if (activity.getCurrentLocale() != null && !activity.getCurrentLocale().isEmpty()) {
                        SharedPrefs.getInstance().saveString(activity.getCurrentLocale(), "ACTIVITY_LANGUAGE_SELECTED");
                    }
                    // When a transition page and an activity are both present, the intent is built
                    // from the activity, page, assignment id, locale and languages, and the view
                    // starts it; no analytics are saved on this path.
                    if (activity.getTransitionPage() != null && activity.getActivity() != null) {
                        Intent intent = EurekaActivityUtils.getTransitionIntent(activity.getActivity(), activity.getTransitionPage(), activity.getCurrentTaskAssignmentId(), activity.getCurrentLocale(), activity.getLanguages());
                        kickoffView.showTransitionActivity(intent);
                    } else {
                        // When neither a transition page nor an activity is present, nothing is
                        // shown and only progress is hidden.
                        if (activity.getActivity() != null) {
                            // Analytics are saved before the view receives the activity, using the
                            // index, the task assignment id, the activity's permalink and the page
                            // item type when a page exists.
                            EurekaActivityUtils.saveActivityGottenAnalytics(index, activity.getCurrentTaskAssignmentId(), activity.getActivity().getPermalink(), activity.getTransitionPage() != null? activity.getTransitionPage().getItemType() : null);
                            kickoffView.handleActivity(activity.getActivity(), activity.getCurrentTaskAssignmentId());
                        } else {
                            kickoffView.showProgress(false);
                        }
                    }
                } else {
                    // Some error happened here
                    kickoffView.showProgress(false);

                    // Progress is already hidden at this point; the error body is parsed only for
                    // its message.
                    APIError apiError = NetUtilsKt.parseApiError(response);
                    kickoffView.showError(apiError.getError());
                }
            }
        });

    }
}
