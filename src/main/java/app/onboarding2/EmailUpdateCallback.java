/*
 * Finishes the email update started by EmailState.requestEmailUpdate. On success it opens the home
 * screen on a freshly built back stack, carrying any referral study, and closes the email screen
 * with an OK result. An error reply shows the parsed API message instead.
 */
package app.onboarding2;

import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingEmailActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.onboarding.EmailUpdate;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailUpdateCallback implements Callback<EmailUpdate>
{
  public final EmailState holder;

  public EmailUpdateCallback(EmailState holder)
  {
    this.holder = holder;
  }

  @Override
  public void onResponse(Call<EmailUpdate> call, Response<EmailUpdate> response)
  {
    try
    {
      ((EurekaBaseActivity) holder.view).showProgress(false);
      if(response.isSuccessful())
      {
        OnboardingEmailActivity activity = (OnboardingEmailActivity) holder.view;
        Intent intent = new Intent(activity, HomeActivity.class);
        ReferralStudy referralStudy = activity.referralStudy;
        if(referralStudy != null)
        {
          intent.putExtra("referral_study_obj", referralStudy);
        }
        // TaskStackBuilder places the parent activities declared for HomeActivity beneath it
        // before starting, so Back from home follows that declared parent chain.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
        stackBuilder.addNextIntentWithParentStack(intent);
        stackBuilder.startActivities();
        // -1 is Activity.RESULT_OK, returned to whoever started this screen for a result.
        activity.setResult(-1);
        activity.finish();
      }
      else
      {
        APIError error = NetUtilsKt.parseApiError(response);
        ((EurekaBaseActivity) holder.view).showError(error.getError());
      }
    }
    catch(NullPointerException e)
    {
      // A NullPointerException anywhere in this handling is only logged; progress was already
      // hidden as the first step.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Call<EmailUpdate> call, Throwable t)
  {
    // Network failures are logged and progress is hidden, with no message shown to the user.
    t.printStackTrace();
    ((EurekaBaseActivity) holder.view).showProgress(false);
  }
}
