/*
 * Ends an onboarding step screen once the study timeline arrives. The timeline is put in the
 * result intent under TIMELINE_OBJ, the result code is 4001, and the activity finishes. The
 * presenter's view must be an OnboardingBaseActivity. An error reply or network failure keeps the
 * screen open, shows the message and turns progress off.
 */
package app.onboarding.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.network.NetUtilsKt;
import onboarding.OnboardingBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.studies.StudyTimeline;
import edu.renvedex.eureka.pojos.users.studies.Timeline;

public class TimelineResultCallback implements Callback<StudyTimeline> {
    public final OnboardingStepPresenter presenter;

    public TimelineResultCallback(OnboardingStepPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onFailure(@NonNull Call<StudyTimeline> call, @NonNull Throwable t) {
        presenter.view.showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }

    @Override
    public void onResponse(@NonNull Call<StudyTimeline> call, @NonNull Response<StudyTimeline> r) {
        if(r.isSuccessful()) {
            if (r.body()!=null) {
                Timeline timeline = r.body().getTimeline();
                Activity activity = (OnboardingBaseActivity) presenter.view;
                Intent intent = new Intent();
                intent.putExtra("TIMELINE_OBJ", timeline);
                // The same code 4001 is used when the body is empty, so whoever receives the
                // result must accept a null timeline.
                activity.setResult(4001, intent);
                activity.finish();
            }else{
                Activity activity = (OnboardingBaseActivity) presenter.view;
                Intent intent = new Intent();
                // The cast picks the Parcelable overload of putExtra for the null literal, so the
                // extra is present with a null value.
                intent.putExtra("TIMELINE_OBJ", (Parcelable) null);
                activity.setResult(4001, intent);
                activity.finish();
            }
        } else {
            APIError apiError= NetUtilsKt.parseApiError(r);
            presenter.view.showError(apiError.getError());
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }
    }
}
