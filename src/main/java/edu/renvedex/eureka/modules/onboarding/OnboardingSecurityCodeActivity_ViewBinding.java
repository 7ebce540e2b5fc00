/*
 * Connects an OnboardingSecurityCodeActivity to its layout. The constructor finds the six required
 * views in source by id and type and assigns them to the activity's public fields, then loads the
 * info string, and unbind nulls the view fields. A missing or mistyped view makes the lookup fail
 * with a message naming the field.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class OnboardingSecurityCodeActivity_ViewBinding implements Unbinder {
  public OnboardingSecurityCodeActivity target;

  public OnboardingSecurityCodeActivity_ViewBinding(OnboardingSecurityCodeActivity target,
      View source) {
    this.target = target;

    target.toolbar_teal = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar_teal'", Toolbar.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.security_code_txt = Utils.findRequiredViewAsType(source, R.id.security_code_txt, "field 'security_code_txt'", EditText.class);
    target.activity_sign_up_first = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_first, "field 'activity_sign_up_first'", RelativeLayout.class);
    target.security_code_info_txt = Utils.findRequiredViewAsType(source, R.id.security_code_info_txt, "field 'security_code_info_txt'", TextView.class);
    // The info string comes from the resources of the source view's context, so onCreate can use
    // it right after binding; unbind leaves it in place.
    Context context = source.getContext();
    target.mSecurityCodeInfo = context.getResources().getString(R.string.security_code_info);
  }

  @Override
  public void unbind() {
    OnboardingSecurityCodeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_teal = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.security_code_txt = null;
    target.activity_sign_up_first = null;
    target.security_code_info_txt = null;
  }
}
