/*
 * Handles the resend and back buttons of the security code screen, by mode. Mode 0 shows progress
 * on the presenter's view and queues an authorized request to resend the code to the activity's
 * phone number and country code id. The environment's header value is sent with that request, and
 * a ResendCodeCallback receives the result. Any other mode closes the screen.
 */
package app.onboarding;

import android.app.Activity;
import android.view.View;

import app.network.ApiClientFactory;
import app.onboarding2.PhoneVerificationContext;
import app.onboarding2.ResendCodeCallback;
import app.network.ApiEnvironment;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.onboarding.OnboardingSecurityCodeActivity;

public final class SecurityCodeClickListener implements View.OnClickListener {

  public final int mode;
  public final OnboardingSecurityCodeActivity activity;

  @Override public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        OnboardingSecurityCodeActivity activity = this.activity;
        PhoneVerificationContext presenter = activity.presenter;
        String number = activity.phoneNumber;
        int countryCodeId = activity.countryCodeId;
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        ApiEnvironment dataSource = presenter.presenter;
        ResendCodeCallback resendCodeCallback = new ResendCodeCallback(presenter);
        ApiClientFactory.createAuthorizedApi(false, null).resendPhoneCode(dataSource.getHeaderValue(), number, countryCodeId).enqueue(resendCodeCallback);
        break;
      }
      default: {
        Activity activity = this.activity;
        activity.finish();
      }
    }
  }

  public SecurityCodeClickListener(OnboardingSecurityCodeActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
}
