/*
 * Posts a watch-task completion request and, on success, finishes the task flow on the client
 * side. completeSamsungWatchTask turns on the view's progress indicator, builds a Retrofit
 * callback and enqueues the POST. On success the callback reads and clears the stored current
 * assignment id, records completion analytics, and broadcasts local reload intents for the home
 * and impact screens. It then hands the response body to navigateAfterCompletion, inherited from
 * TaskPresenter. The view is cast both to EurekaBaseActivity and to ActivityLauncher, so it must
 * be both.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.studies.evisits.complete.CompleteSamsungWatchRequest;
import edu.renvedex.eureka.utils.EurekaActivityUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.activity.callbacks.ActivityCompletionListener;
import app.listeners.ActivityLauncher;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

public class CompleteTaskPresenter extends TaskPresenter {


    /**
     * Passes the view and environment straight to TaskPresenter, whose view field the callback
     * below uses.
     */
    public CompleteTaskPresenter(ActivityCompletionListener view, ApiEnvironment service) {
        super(view, service);
    }

    /**
     * Completes a Samsung Watch task
     *
     * @param activityId Activity id
     * @param token Token
     * @param request Complete Samsung Request
     */
    public void completeSamsungWatchTask(final int activityId,
            final String token, final CompleteSamsungWatchRequest request) {
        ((EurekaBaseActivity) view).showProgress(true);

        // Both callback methods end by clearing progress, so the indicator switched on above is
        // turned off whatever the outcome.
        Callback<Complete> callback = new Callback<Complete>() {
            @Override
            public void onFailure(Call<Complete> call, Throwable t) {
                ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
                ((EurekaBaseActivity) view).showProgress(false);
            }

            @Override
            public void onResponse(Call<Complete> call, Response<Complete> response) {
                if (response.isSuccessful()) {
                    // Complete
                    int assignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");
                    SharedPrefs.getInstance().removeValue("CURRENT_TASK_ASSIGNMENT_ID");
                    Complete response2 = response.body();

                    //save the analytic
                    EurekaActivityUtils.saveActivityCompletedAnalytics(activityId, assignmentId);

                    //reload home and impact
                    LocalBroadcastManager.getInstance((ActivityLauncher) view)
                            .sendBroadcast(new Intent("reloadHome"));
                    LocalBroadcastManager.getInstance((ActivityLauncher) view)
                            .sendBroadcast(new Intent("reloadImpact"));

                    // Navigation runs after both broadcasts are sent and before progress is
                    // cleared below; response2 can be null if a successful reply had an empty
                    // body.
                    CompleteTaskPresenter.this.navigateAfterCompletion(response2, activityId);
                } else {
                    // A non-2xx reply is parsed into an APIError and its message is shown;
                    // progress is still cleared after the if/else.
                    APIError error = NetUtilsKt.parseApiError(response);
                    ((EurekaBaseActivity) view).showError(error.getError());
                }

                ((EurekaBaseActivity) view).showProgress(false);
            }
        };

        // The client comes from getApiClient(false, null) on each call, and the token is sent to
        // the endpoint alongside the request.
        ApiClientFactory.getApiClient(false, null).postSamsungWatchComplete(token, request).enqueue(callback);
    }

}
