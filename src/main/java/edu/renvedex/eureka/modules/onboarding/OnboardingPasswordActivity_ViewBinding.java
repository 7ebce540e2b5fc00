/*
 * Connects an OnboardingPasswordActivity to its layout. The constructor looks up each required
 * view in source by id and expected type and stores it in the activity's public fields, and unbind
 * clears those fields again. A view that is absent or of another type makes the lookup fail with a
 * message naming the field, so the layout must hold every id used here.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class OnboardingPasswordActivity_ViewBinding implements Unbinder {
  public OnboardingPasswordActivity target;

  public OnboardingPasswordActivity_ViewBinding(OnboardingPasswordActivity target, View source) {
    this.target = target;

    target.toolbar_teal = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar_teal'", Toolbar.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.passwordTextField = Utils.findRequiredViewAsType(source, R.id.text_input_password_toggle_etxt, "field 'passwordTextField'", TextInputEditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_sign_up_mobile_btn, "field 'nextBtn'", Button.class);
    target.activity_sign_up_first = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_first, "field 'activity_sign_up_first'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OnboardingPasswordActivity target = this.target;
    // unbind works only once per binding; target is nulled on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.toolbar_teal = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.passwordTextField = null;
    target.nextBtn = null;
    target.activity_sign_up_first = null;
  }
}
