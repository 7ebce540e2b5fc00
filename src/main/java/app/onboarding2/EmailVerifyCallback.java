/*
 * Acts on the email availability check started by EmailState.requestEmailVerification. An
 * available address leads to submitEmail and a taken one to onEmailAlreadyUsed. An error reply
 * shows the parsed API message instead.
 */
package app.onboarding2;

import edu.renvedex.eureka.modules.onboarding.OnboardingEmailActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.onboarding.EmailVerification;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailVerifyCallback implements Callback<EmailVerification>
{
  public final String email;
  public final EmailState holder;

  public EmailVerifyCallback(EmailState holder, String email)
  {
    this.holder = holder;
    // email is the callbackEmail given to requestEmailVerification, which can differ from the
    // address that was checked.
    this.email = email;
  }

  @Override
  public void onResponse(Call<EmailVerification> call, Response<EmailVerification> response)
  {
    try
    {
      ((EurekaBaseActivity) holder.view).showProgress(false);
      if(response.isSuccessful())
      {
        EmailVerification verification = response.body();
        // A successful reply with no body does nothing beyond hiding progress.
        if(verification != null)
        {
          if(verification.getAvailable())
          {
            ((OnboardingEmailActivity) holder.view).submitEmail(email);
          }
          else
          {
            ((OnboardingEmailActivity) holder.view).onEmailAlreadyUsed();
          }
        }
      }
      else
      {
        APIError error = NetUtilsKt.parseApiError(response);
        ((EurekaBaseActivity) holder.view).showError(error.getError());
      }
    }
    catch(NullPointerException e)
    {
      // A NullPointerException in this handling is only logged; progress was already hidden first.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Call<EmailVerification> call, Throwable t)
  {
    t.printStackTrace();
    ((EurekaBaseActivity) holder.view).showProgress(false);
  }
}
