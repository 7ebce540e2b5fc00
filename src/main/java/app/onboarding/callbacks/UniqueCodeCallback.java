/*
 * Handles the reply to a participant code submission. A successful reply with a body records an
 * Upc_Success analytics event and moves the screen's pager to its second page. Anything else shows
 * the error parsed from the reply. Progress is turned off after every reply, and on a network
 * failure after the message is shown.
 */
package app.onboarding.callbacks;

import androidx.annotation.NonNull;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.study.UniqueParticipantCodeActivity;

public class UniqueCodeCallback implements Callback<String> {
    public final UniqueParticipantCodePresenter holder;

    public UniqueCodeCallback(UniqueParticipantCodePresenter holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        ((UniqueParticipantCodeActivity) holder.view).showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) holder.view).showProgress(false);
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> r) {
        if(r.isSuccessful() && r.body()!=null) {
            UniqueParticipantCodeActivity activity = (UniqueParticipantCodeActivity) holder.view;
            Analytics analytics = Analytics.with(activity);
            Properties properties = new Properties();
            properties.put("study_id", activity.studyId);
            // Category id and name are fixed values sent with every success event.
            properties.put("category_id", 3);
            properties.put("category_name", "study_onboarding");
            properties.put("position", activity.onboardingPosition);
            analytics.track("Upc_Success", properties, null);
            // false switches pages without the smooth-scroll animation.
            activity.mViewPager.setCurrentItem(1, false);
        } else {
            String error = NetUtilsKt.parseApiError(r).getError();
            ((UniqueParticipantCodeActivity) holder.view).showError(error);
        }
        ((EurekaBaseActivity) holder.view).showProgress(false);
    }
}
