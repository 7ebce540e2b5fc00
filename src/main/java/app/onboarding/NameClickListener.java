/*
 * Handles two controls on the name screen by mode: mode 0 closes the screen, and any other mode
 * opens the in-app web view on the privacy policy page, passed under the URL extra key. The name
 * screen is not finished for this, so going back returns to it.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import edu.renvedex.eureka.common.EurekaWebViewActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingNameActivity;

public final class NameClickListener implements View.OnClickListener {

  public final int mode;
  public final OnboardingNameActivity activity;

  @Override public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        OnboardingNameActivity sp = this.activity;
        sp.finish();
        break;
      default:
        OnboardingNameActivity nameActivity = this.activity;
        Intent newIntent = new Intent(nameActivity, EurekaWebViewActivity.class);
        newIntent.putExtra("URL", "http://mobile.studyapp.example/privacy_policy.html");
        nameActivity.startActivity(newIntent);
    }
  }

  public NameClickListener(OnboardingNameActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
}
