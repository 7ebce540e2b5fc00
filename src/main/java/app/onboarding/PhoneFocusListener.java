/*
 * Asks the input method manager to show the soft keyboard for the view on every focus change;
 * hasFocus is not checked, so the request is made when focus is lost as well as when it is gained.
 */
package app.onboarding;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import edu.renvedex.eureka.modules.onboarding.OnboardingPhoneVerificationActivity;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
  public final OnboardingPhoneVerificationActivity activity;

  @Override public final void onFocusChange(View view, boolean hasFocus) {
    InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  public PhoneFocusListener(OnboardingPhoneVerificationActivity activity) {
    this.activity = activity;
  }
}
