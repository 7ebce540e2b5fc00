/*
 * Connects OnboardingNameActivity's eight view fields and its privacy notice string to a source
 * view, and unbind nulls the views again. Every view lookup uses findRequiredViewAsType, so
 * binding fails immediately when an id is missing or names a view of a different type.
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

public class OnboardingNameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  public OnboardingNameActivity activity;

  public OnboardingNameActivity_ViewBinding(OnboardingNameActivity activity, View source) {
    this.activity = activity;
    activity.toolbar_teal = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar_teal'", Toolbar.class);
    activity.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    activity.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    activity.parentLayout = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_first, "field 'parentLayout'", LinearLayout.class);
    activity.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_sign_up_first_btn, "field 'nextBtn'", Button.class);
    activity.getChoppaBtn = Utils.findRequiredViewAsType(source, R.id.get_choppa_btn, "field 'getChoppaBtn'", Button.class);
    activity.firstAndLastEtxt = Utils.findRequiredViewAsType(source, R.id.first_and_last, "field 'firstAndLastEtxt'", EditText.class);
    activity.privacy_policy_txt = Utils.findRequiredViewAsType(source, R.id.by_entering_txt, "field 'privacy_policy_txt'", TextView.class);
    // Read from the resources of the source view's context. It is not a view, so unbind leaves
    // this field untouched.
    activity.mPrivacyPolicyText = source.getContext().getResources().getString(R.string.by_entering_your_name);
  }

  @Override
  public void unbind() {
    OnboardingNameActivity activity = this.activity;
    // Throws on a second unbind instead of clearing fields of an activity already released.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbar_teal = null;
    activity.toolbar_teal_back_button_imgv = null;
    activity.toolbar_white_title = null;
    activity.parentLayout = null;
    activity.nextBtn = null;
    activity.getChoppaBtn = null;
    activity.firstAndLastEtxt = null;
    activity.privacy_policy_txt = null;
  }
}
