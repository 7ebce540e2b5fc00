package app.tracker;

import android.content.Intent;

import app.contract.AddEditTrackerView;

import edu.renvedex.eureka.modules.answers.AddEditSymptomTrackerActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.graph_answers.TrackerInfo;
import edu.renvedex.eureka.utils.LoadersAndMessages;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.network.NetUtilsKt;

import app.ui.EurekaBaseActivity;

import app.network2.b_2;
import app.network2.q_2;

/**
 *
 * Presenter for the addTracker implementation
 *
 */
public class AddEditTrackerPresenter {

    public ApiEnvironment session;
    public AddEditTrackerView view;

    /**
     * The view must be an AddEditSymptomTrackerActivity that is also an EurekaBaseActivity.
     * Otherwise the casts in the callbacks throw ClassCastException.
     */
    public AddEditTrackerPresenter(AddEditTrackerView view, ApiEnvironment session) {
        this.view = view;
        this.session = session;
    }

    /**
     * Progress is shown before the request. Both callbacks hide it again, on success, on an error
     * response and on failure.
     */
    public void updateTracker(int mid, String tracker_type, TrackerInfo trackerInfo) {

        ((EurekaBaseActivity) view).showProgress(true);

        ApiClientFactory.create(false, null).updateTracker(mid, tracker_type, trackerInfo).A(new b_2<TrackerInfo>() {
            @Override
            public void onResponse(zf.a_2<TrackerInfo> call, q_2<TrackerInfo> response) {

                // The "reloadTracker" broadcast is sent before finish(), so the listening screens
                // reload while this screen closes.
                if (response.b()) {
                    // notify the tracker screens to reload
                    y0.a_2.a((AddEditSymptomTrackerActivity) view).c(new Intent("reloadTracker"));
                    ((AddEditSymptomTrackerActivity) view).finish();
                } else {

                    // A non-success response is parsed for its error text, which is shown in the
                    // parent layout. The screen stays open.
                    APIError apiError = NetUtilsKt.parseApiError(response);
                    AddEditSymptomTrackerActivity activity = (AddEditSymptomTrackerActivity) view;
                    LoadersAndMessages.errorMessage(activity.linearLayout_parent, apiError.getError(), activity);
                }
                ((EurekaBaseActivity) view).showProgress(false);
            }

            @Override
            public void onFailure(zf.a_2<TrackerInfo> call, Throwable t) {

                ((EurekaBaseActivity) view).showProgress(false);
                AddEditSymptomTrackerActivity activity = (AddEditSymptomTrackerActivity) view;
                // The text comes from the throwable's localized message, which can be null.
                LoadersAndMessages.errorMessage(activity.linearLayout_parent, t.getLocalizedMessage(), activity);
            }
        });
    }

    /**
     * This mirrors updateTracker: same progress handling, same reload broadcast and finish on
     * success, same error display.
     */
    public void submitAnswer(int mid, String time_zone, int answerNum, String answerText) {
        ((EurekaBaseActivity) view).showProgress(true);

        ApiClientFactory.create(false, null).submitMeasurementAnswer(mid, time_zone, answerNum, answerText).A(new b_2<TrackerInfo>() {
            @Override
            public void onResponse(zf.a_2<TrackerInfo> call, q_2<TrackerInfo> response) {

                if (response.b()) {

                    y0.a_2.a((AddEditSymptomTrackerActivity) view).c(new Intent("reloadTracker"));
                    ((AddEditSymptomTrackerActivity) view).finish();

                } else {

                    APIError apiError = NetUtilsKt.parseApiError(response);
                    AddEditSymptomTrackerActivity activity = (AddEditSymptomTrackerActivity) view;
                    LoadersAndMessages.errorMessage(activity.linearLayout_parent, apiError.getError(), activity);
                }
                ((EurekaBaseActivity) view).showProgress(false);
            }

            @Override
            public void onFailure(zf.a_2<TrackerInfo> call, Throwable t) {

                ((EurekaBaseActivity) view).showProgress(false);
                AddEditSymptomTrackerActivity activity = (AddEditSymptomTrackerActivity) view;
                LoadersAndMessages.errorMessage(activity.linearLayout_parent, t.getLocalizedMessage(), activity);
            }
        });
    }
}
