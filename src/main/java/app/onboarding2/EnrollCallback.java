/*
 * Completes the multiple-cause enrollment request. On success it opens the sharing preferences
 * step with the chosen cause ids. Every outcome hides progress, and an unsuccessful reply or
 * failure shows no message.
 */
package app.onboarding2;

import android.content.Intent;

import edu.renvedex.eureka.modules.onboarding.OnboardingChooseYourCauses;
import edu.renvedex.eureka.modules.onboarding.OnboardingSharingPreferencesActivity;
import edu.renvedex.eureka.pojos.causes.multiple_enroll.MultipleEnroll;

import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnrollCallback implements Callback<MultipleEnroll>
{
    public final CausesState holder;

    public EnrollCallback(CausesState holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<MultipleEnroll> call, Response<MultipleEnroll> response)
    {
        if (response.isSuccessful())
        {
            OnboardingChooseYourCauses activity = (OnboardingChooseYourCauses) holder.view;

            Intent intent = new Intent(activity, OnboardingSharingPreferencesActivity.class);
            // causesNames is the comma-ended id string, such as "3,7,", that
            // MedicationCheckChangeListener rebuilds on each checkbox change.
            intent.putExtra("ONBOARDING_SELECTED_CAUSES", activity.causesNames);
            activity.startActivity(intent);
        }

        ((EurekaBaseActivity) holder.view).showProgress(false);
    }

    @Override
    public void onFailure(Call<MultipleEnroll> call, Throwable t)
    {
        ((EurekaBaseActivity) holder.view).showProgress(false);
    }
}
