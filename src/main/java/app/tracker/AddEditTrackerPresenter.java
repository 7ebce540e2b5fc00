/*
 * Sends a tracker's results to the server and closes the edit screen once the server accepts them.
 * Both public methods follow the same path: show the progress indicator, send the request
 * asynchronously through Retrofit, then handle the outcome in a callback. On a 2xx response the
 * presenter broadcasts a local "reloadTracker" intent and finishes the activity. On an error
 * response or a transport failure it shows an error message on the activity's parent layout. The
 * view passed in must be an AddEditSymptomTrackerActivity, which is also an EurekaBaseActivity,
 * because every callback casts it to those types.
 */
package app.tracker;

import android.content.Intent;

import app.contracts.AddEditTrackerView;

import edu.renvedex.eureka.modules.answers.AddEditSymptomTrackerActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.graph_answers.TrackerInfo;
import edu.renvedex.eureka.utils.LoadersAndMessages;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.network.NetUtilsKt;

import app.ui.EurekaBaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 *
 * Presenter for the addTracker implementation
 *
 */
public class AddEditTrackerPresenter {

    public ApiEnvironment session;
    public AddEditTrackerView view;

    public AddEditTrackerPresenter(AddEditTrackerView view, ApiEnvironment session) {
        this.view = view;
        this.session = session;
    }

    /**
     * Posts a whole TrackerInfo for tracker mid under tracker_type. The progress indicator stays
     * visible until one of the callbacks below runs.
     */
    public void updateTracker(int mid, String tracker_type, TrackerInfo trackerInfo) {

        ((EurekaBaseActivity) view).showProgress(true);

        // enqueue returns at once; Retrofit on Android runs onResponse or onFailure later on the
        // main thread, which is why the callbacks can touch views directly.
        ApiClientFactory.create(false, null).postSymptomTrackerResult(mid, tracker_type, trackerInfo).enqueue(new Callback<TrackerInfo>() {
            @Override
            public void onResponse(Call<TrackerInfo> call, Response<TrackerInfo> response) {

                // isSuccessful covers only 2xx codes. The broadcast goes out before finish() so
                // that screens listening for "reloadTracker" reload their data while this screen
                // closes.
                if (response.isSuccessful()) {
                    // notify the tracker screens to reload
                    LocalBroadcastManager.getInstance((AddEditSymptomTrackerActivity) view).sendBroadcast(new Intent("reloadTracker"));
                    ((AddEditSymptomTrackerActivity) view).finish();
                } else {

                    // For a non-2xx reply, the error body is parsed into an APIError and its
                    // message is shown. The progress indicator is hidden after either branch.
                    APIError apiError = NetUtilsKt.parseApiError(response);
                    AddEditSymptomTrackerActivity activity = (AddEditSymptomTrackerActivity) view;
                    LoadersAndMessages.errorMessage(activity.linearLayout_parent, apiError.getError(), activity);
                }
                ((EurekaBaseActivity) view).showProgress(false);
            }

            // Runs when no HTTP response arrived, for example on a network error. The throwable's
            // localized message is shown in place of a server message.
            @Override
            public void onFailure(Call<TrackerInfo> call, Throwable t) {

                ((EurekaBaseActivity) view).showProgress(false);
                AddEditSymptomTrackerActivity activity = (AddEditSymptomTrackerActivity) view;
                LoadersAndMessages.errorMessage(activity.linearLayout_parent, t.getLocalizedMessage(), activity);
            }
        });
    }

    /**
     * Does the same as updateTracker, but sends a single answer (its number, its text and the time
     * zone) through updateSymptomTrackerResult.
     */
    public void submitAnswer(int mid, String time_zone, int answerNum, String answerText) {
        ((EurekaBaseActivity) view).showProgress(true);

        ApiClientFactory.create(false, null).updateSymptomTrackerResult(mid, time_zone, answerNum, answerText).enqueue(new Callback<TrackerInfo>() {
            @Override
            public void onResponse(Call<TrackerInfo> call, Response<TrackerInfo> response) {

                if (response.isSuccessful()) {

                    LocalBroadcastManager.getInstance((AddEditSymptomTrackerActivity) view).sendBroadcast(new Intent("reloadTracker"));
                    ((AddEditSymptomTrackerActivity) view).finish();

                } else {

                    APIError apiError = NetUtilsKt.parseApiError(response);
                    AddEditSymptomTrackerActivity activity = (AddEditSymptomTrackerActivity) view;
                    LoadersAndMessages.errorMessage(activity.linearLayout_parent, apiError.getError(), activity);
                }
                ((EurekaBaseActivity) view).showProgress(false);
            }

            @Override
            public void onFailure(Call<TrackerInfo> call, Throwable t) {

                ((EurekaBaseActivity) view).showProgress(false);
                AddEditSymptomTrackerActivity activity = (AddEditSymptomTrackerActivity) view;
                LoadersAndMessages.errorMessage(activity.linearLayout_parent, t.getLocalizedMessage(), activity);
            }
        });
    }
}
