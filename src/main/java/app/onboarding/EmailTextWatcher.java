/*
 * Keeps the email screen's Next button enabled only while the field holds at least one character,
 * rechecking on every change; there is no format check, so any single character, even a space,
 * enables it.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import edu.renvedex.eureka.modules.onboarding.OnboardingEmailActivity;

public class EmailTextWatcher implements TextWatcher {
  public final OnboardingEmailActivity activity;

  public EmailTextWatcher(OnboardingEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    boolean emailEntered = s.length() > 0;
    activity.nextBtn.setEnabled(emailEntered);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
