/*
 * Binds OnboardingGoogleFitSuccessActivity's description TextView from a source view and clears it
 * on unbind. The lookup fails at once if the id is missing or holds a view that is not a TextView.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class OnboardingGoogleFitSuccessActivity_ViewBinding implements Unbinder {
  public OnboardingGoogleFitSuccessActivity activity;

  public OnboardingGoogleFitSuccessActivity_ViewBinding(OnboardingGoogleFitSuccessActivity activity,
      View source) {
    this.activity = activity;
    activity.descriptionTxt = Utils.findRequiredViewAsType(source, R.id.description_txt, "field 'descriptionTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    OnboardingGoogleFitSuccessActivity activity = this.activity;
    // A second unbind finds no activity and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.descriptionTxt = null;
  }
}
