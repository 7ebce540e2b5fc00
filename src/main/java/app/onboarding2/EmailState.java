package app.onboarding2;

import app.network.ApiClientFactory;
import app.ui.EurekaBaseActivity;

import app.network.ApiEnvironment;
import views.EmailView;

/**
 * Holder for the email screen's view and CountryRepository, used by its callbacks.
 */
public class EmailState
{
  public EmailView view;
  public ApiEnvironment presenter;

  public EmailState(EmailView view, ApiEnvironment presenter)
  {
    this.view = view;
    this.presenter = presenter;
  }

  /**
   * Asks the server whether the address is still free (a pre-login call with the API key);
   * EmailVerifyCallback goes on with callbackEmail.
   */
  public void requestEmailVerification(String email, String callbackEmail)
  {
    ((EurekaBaseActivity) view).showProgress(true);
    ApiClientFactory.getAccountApi(false, null).getEmailValidation(presenter.getHeaderValue(), email)
            .enqueue(new EmailVerifyCallback(this, callbackEmail));
  }

  /**
   * Gives the signed-in user (userId) this email address; EmailUpdateCallback goes on to home.
   */
  public void requestEmailUpdate(String email, String userId)
  {
    ((EurekaBaseActivity) view).showProgress(true);
    ApiClientFactory.getApi(false, null).updateEmail(email, userId).enqueue(new EmailUpdateCallback(this));
  }
}
