/*
 * Handles two buttons on the cause-choosing screen, picked by mode: mode 0 closes the screen, and
 * any other mode submits the chosen causes. Submitting reads the activity's joined cause names and
 * its selection flag. It then shows progress on the presenter's view and queues an enroll request,
 * whose result goes to an EnrollCallback built on that presenter. With nothing selected, a toast
 * asks for a cause and no request is made.
 */
package app.onboarding;

import android.view.View;
import android.widget.Toast;

import app.network.ApiClientFactory;
import app.onboarding2.CausesState;
import app.onboarding2.EnrollCallback;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.onboarding.OnboardingChooseYourCauses;

public final class CausesClickListener implements View.OnClickListener {

  public final int mode;
  public final OnboardingChooseYourCauses causesActivity;

  @Override public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        OnboardingChooseYourCauses causesActivity = this.causesActivity;
        causesActivity.finish();
          break;
      }
      default: {
        OnboardingChooseYourCauses causesActivity = this.causesActivity;
        String causesSelected = causesActivity.causesNames;
        // When this flag is set, causesNames must hold at least one character, since its last
        // character is removed; a value of length n is sent as its first n-1 characters.
        if (causesActivity.causesSelected) {
          // drop the trailing separator
          String trimmedNames = causesSelected.substring(0, causesSelected.length()-1);
          // The trimmed list is what the request sends; the activity's field is left as is.
          // Progress is shown before the call is queued.
          CausesState presenter = causesActivity.presenter;
          // presenter.view must be an EurekaBaseActivity, or this cast throws a
          // ClassCastException.
          EurekaBaseActivity causesString = (EurekaBaseActivity) presenter.view;
          causesString.showProgress(true);
          EnrollCallback callback = new EnrollCallback(presenter);
          ApiClientFactory.createApi(false, null).enrollMultipleCauses(trimmedNames).enqueue(callback);
        } else {
          Toast.makeText(causesActivity, "Select one cause", Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  public CausesClickListener(OnboardingChooseYourCauses causesActivity, int mode) {
    this.mode = mode;
    this.causesActivity = causesActivity;
  }
}
