/*
 * Sends the security code once the field holds seven characters, checking after each edit. The
 * code read from the activity's field is combined with its phone number and country code id into
 * one request body. When verificationRequired is false, the body goes to an authorized validate
 * call with the environment header and a ValidateCodeCallback. When it is true, the body goes to
 * an unauthorized phone number update with a PhoneAlreadyUsedCallback that also receives the
 * number. Both paths show progress on the presenter's view first.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import app.network.ApiClientFactory;
import app.onboarding2.PhoneAlreadyUsedCallback;
import app.onboarding2.PhoneVerificationContext;
import app.onboarding2.ValidateCodeCallback;
import app.network.ApiEnvironment;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.onboarding.OnboardingSecurityCodeActivity;
import edu.renvedex.eureka.pojos.verification_phones.ValidateCodeRequest;

public class SecurityCodeTextWatcher implements TextWatcher {
  public final OnboardingSecurityCodeActivity activity;

  public SecurityCodeTextWatcher(OnboardingSecurityCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    //unused
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    //unused
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Only a length of exactly seven sends; six or eight characters do nothing, and deleting a
    // character and typing it again sends once more.
    if (s.length() == 7) {
      String code = activity.security_code_txt.getText().toString();
      if (!activity.verificationRequired) {
        PhoneVerificationContext presenter = activity.presenter;
        String number = activity.phoneNumber;
        int countryCodeId = activity.countryCodeId;
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        ValidateCodeRequest requestBody = new ValidateCodeRequest(number, countryCodeId, code);
        ApiEnvironment dataSource = presenter.presenter;
        ValidateCodeCallback validateCodeCallback = new ValidateCodeCallback(presenter);
        ApiClientFactory.createAuthorizedApi(false, null).validatePhoneCode(dataSource.getHeaderValue(), requestBody).enqueue(validateCodeCallback);
      } else {
        PhoneVerificationContext presenter = activity.presenter;
        String number = activity.phoneNumber;
        int countryCodeId = activity.countryCodeId;
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        ValidateCodeRequest requestBody = new ValidateCodeRequest(number, countryCodeId, code);
        PhoneAlreadyUsedCallback callback = new PhoneAlreadyUsedCallback(presenter, number);
        ApiClientFactory.createApi(false, null).updatePhoneNumber(requestBody).enqueue(callback);
      }
    }
  }
}
