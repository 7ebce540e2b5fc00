/*
 * Finishes the welcome-aboard screen with the study timeline once it arrives. A successful reply
 * with a body returns the timeline under TIMELINE_OBJ with RESULT_OK and closes the screen. A
 * successful reply without a body does nothing. An error reply or network failure shows the
 * message and turns progress off, leaving the screen open. The holder's view must be a
 * WelcomeAboardActivity.
 */
package app.onboarding.callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.study.WelcomeAboardActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.studies.StudyTimeline;
import edu.renvedex.eureka.pojos.users.studies.Timeline;

public class WelcomeAboardCallback implements Callback<StudyTimeline> {

    public final WelcomeAboardHolder holder;

    public WelcomeAboardCallback(WelcomeAboardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(@NonNull Call<StudyTimeline> call, @NonNull Throwable t) {
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) holder.view).showProgress(false);
    }

    @Override
    public void onResponse(@NonNull Call<StudyTimeline> call, @NonNull Response<StudyTimeline> r) {
        if(r.isSuccessful()) {
            if(r.body() != null) {
                Timeline timeline = r.body().getTimeline();
                Activity activity = (WelcomeAboardActivity) holder.view;
                Intent intent = new Intent();
                intent.putExtra("TIMELINE_OBJ", timeline);
                // -1 is Activity.RESULT_OK; the navigator started this screen with request code
                // 10.
                activity.setResult(-1, intent);
                activity.finish();
            }
        } else {
            APIError apiError = NetUtilsKt.parseApiError(r);
            ((EurekaBaseActivity) holder.view).showError(apiError.getError());
            ((EurekaBaseActivity) holder.view).showProgress(false);
        }
    }
}
