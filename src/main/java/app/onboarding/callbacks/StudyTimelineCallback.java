/*
 * Receives the study timeline requested by the navigator's Evisit step and opens it on the study
 * overview screen. Progress is turned off first on every reply. A successful reply without a body
 * then does nothing more, and an error reply shows the parsed message. On a network failure the
 * message is shown before progress is turned off.
 */
package app.onboarding.callbacks;

import androidx.annotation.NonNull;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.studies.StudyTimeline;

public class StudyTimelineCallback implements Callback<StudyTimeline> {
    public final OnboardingNavigator navigator;

    public StudyTimelineCallback(OnboardingNavigator navigator){
        this.navigator = navigator;
    }

    @Override
    public void onFailure(@NonNull Call<StudyTimeline> call, @NonNull Throwable t) {
        ((StudyOverviewActivity) navigator.view).showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) navigator.view).showProgress(false);
    }

    @Override
    public void onResponse(@NonNull Call<StudyTimeline> call, @NonNull Response<StudyTimeline> r) {
        ((EurekaBaseActivity) navigator.view).showProgress(false);
        if(r.isSuccessful()) {
            // A null body leaves the screen as it is, with progress already off.
            if(r.body() != null) {
                ((StudyOverviewActivity) navigator.view).openTimeline(r.body().getTimeline());
            }
        } else {
            APIError apiError = NetUtilsKt.parseApiError(r);
            ((StudyOverviewActivity) navigator.view).showError(apiError.getError());
        }
    }
}
