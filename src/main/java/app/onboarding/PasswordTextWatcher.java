/*
 * Enables the password screen's Next button once the field holds four or more characters and
 * disables it below that; for example, three characters leave it disabled and four enable it,
 * rechecked on every change.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import edu.renvedex.eureka.modules.onboarding.OnboardingPasswordActivity;

public class PasswordTextWatcher implements TextWatcher {
  public final OnboardingPasswordActivity activity;

  public PasswordTextWatcher(OnboardingPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    boolean passwordEntered = s.length() >= 4;
    activity.nextBtn.setEnabled(passwordEntered);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
