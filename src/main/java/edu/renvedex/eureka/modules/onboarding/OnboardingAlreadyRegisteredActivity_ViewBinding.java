/*
 * Assigns the four view fields of OnboardingAlreadyRegisteredActivity from a root view by id and
 * type, and clears them on unbind. Unbinding is allowed once, because it nulls the kept target and
 * throws on a repeated call.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class OnboardingAlreadyRegisteredActivity_ViewBinding implements Unbinder {
  public OnboardingAlreadyRegisteredActivity target;

  public OnboardingAlreadyRegisteredActivity_ViewBinding(
      OnboardingAlreadyRegisteredActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.phone_already_registered_txt = Utils.findRequiredViewAsType(source, R.id.phone_already_registered_txt, "field 'phone_already_registered_txt'", TextView.class);
    // log_in_txt is looked up under the log_in_with id, so the field name and the id differ.
    target.log_in_txt = Utils.findRequiredViewAsType(source, R.id.log_in_with, "field 'log_in_txt'", TextView.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.edit_button = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'edit_button'", Button.class);
  }

  @Override
  public void unbind() {
    OnboardingAlreadyRegisteredActivity target = this.target;
    // A repeated unbind ends here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields on the activity gives a NullPointerException.
    target.phone_already_registered_txt = null;
    target.log_in_txt = null;
    target.toolbar_teal_back_button_imgv = null;
    target.edit_button = null;
  }
}
