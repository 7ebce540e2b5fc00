/*
 * Sets OnboardingEmailActivity's seven view fields from a source view, and its unbind clears them
 * again. ButterKnife.bind in the activity's onCreate reaches this class through its name. Each
 * lookup uses findRequiredViewAsType, so an id missing from the layout, or one that holds a view
 * of another type, makes binding fail at once instead of leaving a null field.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class OnboardingEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null afterwards marks the bindings as cleared.
   */
  public OnboardingEmailActivity activity;

  public OnboardingEmailActivity_ViewBinding(OnboardingEmailActivity activity, View source) {
    this.activity = activity;
    activity.toolbar_teal = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar_teal'", Toolbar.class);
    activity.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    activity.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    activity.email_text_txt = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'email_text_txt'", TextView.class);
    activity.parentLayout = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_first, "field 'parentLayout'", LinearLayout.class);
    activity.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_sign_up_first_btn, "field 'nextBtn'", Button.class);
    activity.emailEtxt = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEtxt'", EditText.class);
  }

  @Override
  public void unbind() {
    OnboardingEmailActivity activity = this.activity;
    // A second unbind finds the reference already null and throws instead of clearing fields
    // twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbar_teal = null;
    activity.toolbar_teal_back_button_imgv = null;
    activity.toolbar_white_title = null;
    activity.email_text_txt = null;
    activity.parentLayout = null;
    activity.nextBtn = null;
    activity.emailEtxt = null;
  }
}
