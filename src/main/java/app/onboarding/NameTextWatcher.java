/*
 * Keeps the name screen's Next button enabled only while the field holds at least one character,
 * rechecking on every change; an empty field disables it again, and any single character, even a
 * space, enables it.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import edu.renvedex.eureka.modules.onboarding.OnboardingNameActivity;

public class NameTextWatcher implements TextWatcher {
  public final OnboardingNameActivity activity;

  public NameTextWatcher(OnboardingNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    boolean nameEntered = s.length() > 0;
    activity.nextBtn.setEnabled(nameEntered);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
