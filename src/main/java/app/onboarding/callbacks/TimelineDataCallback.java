/*
 * Loads the study timeline into the timeline screen held by a StudyOverviewHolder. Each reply
 * first turns progress off. A successful reply with a body is passed to setTimelineData, and an
 * error reply shows the parsed message. The holder's view must be both an EurekaBaseActivity and a
 * StudyTimelineActivity for the casts to succeed.
 */
package app.onboarding.callbacks;

import androidx.annotation.NonNull;

import edu.renvedex.eureka.modules.study.StudyTimelineActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.studies.StudyTimeline;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

public class TimelineDataCallback implements Callback<StudyTimeline> {
    public final StudyOverviewHolder holder ;

    public TimelineDataCallback(StudyOverviewHolder holder) {
        this.holder=holder;
    }

    @Override
    public void onFailure(@NonNull Call<StudyTimeline> call, @NonNull Throwable t) {
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) holder.view).showProgress(false);
    }

    @Override
    public void onResponse(@NonNull Call<StudyTimeline> call, @NonNull Response<StudyTimeline> r) {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        if(r.isSuccessful()) {
            // A successful reply with no body changes nothing on the screen.
            if(r.body() != null) {
                ((StudyTimelineActivity) holder.view).setTimelineData(r.body().getTimeline());
            }
        } else {
            APIError apiError = NetUtilsKt.parseApiError(r);
            ((EurekaBaseActivity) holder.view).showError(apiError.getError());
        }
    }
}
