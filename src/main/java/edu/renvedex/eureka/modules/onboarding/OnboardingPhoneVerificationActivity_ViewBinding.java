/*
 * Connects an OnboardingPhoneVerificationActivity to its layout. The constructor finds each of the
 * nine required views in source by id and type and assigns it to the matching public field, and
 * unbind sets them all back to null. A missing or mistyped view makes the lookup fail with a
 * message naming the field, so the layout must contain every id used here.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class OnboardingPhoneVerificationActivity_ViewBinding implements Unbinder {
  public OnboardingPhoneVerificationActivity target;

  public OnboardingPhoneVerificationActivity_ViewBinding(OnboardingPhoneVerificationActivity target,
      View source) {
    this.target = target;

    target.toolbar_teal = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar_teal'", Toolbar.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.mobileNumberEtxt = Utils.findRequiredViewAsType(source, R.id.mobile_number_etxt, "field 'mobileNumberEtxt'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_sign_up_second_btn, "field 'nextBtn'", Button.class);
    target.activity_sign_up_first = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_first, "field 'activity_sign_up_first'", RelativeLayout.class);
    target.country_code_layout = Utils.findRequiredViewAsType(source, R.id.country_code_layout, "field 'country_code_layout'", LinearLayout.class);
    target.selected_country_emoji = Utils.findRequiredViewAsType(source, R.id.selected_country_emoji, "field 'selected_country_emoji'", TextView.class);
    target.selected_country_code = Utils.findRequiredViewAsType(source, R.id.selected_country_code, "field 'selected_country_code'", TextView.class);
  }

  @Override
  public void unbind() {
    OnboardingPhoneVerificationActivity target = this.target;
    // Only the first unbind succeeds; target is cleared before the fields, so a repeated call
    // throws instead of touching an already detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; non-view state such as selectedCountryCode and
    // savedPhoneNumber stays on the activity.
    target.toolbar_teal = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.mobileNumberEtxt = null;
    target.nextBtn = null;
    target.activity_sign_up_first = null;
    target.country_code_layout = null;
    target.selected_country_emoji = null;
    target.selected_country_code = null;
  }
}
