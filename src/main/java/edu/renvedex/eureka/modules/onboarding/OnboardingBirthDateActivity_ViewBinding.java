/*
 * Fills the six view fields of OnboardingBirthDateActivity from a root view by id and type, and
 * clears them on unbind. The binding keeps its target only from construction until the first
 * unbind, so a second unbind call throws.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class OnboardingBirthDateActivity_ViewBinding implements Unbinder {
  public OnboardingBirthDateActivity target;

  public OnboardingBirthDateActivity_ViewBinding(OnboardingBirthDateActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent under source or the view is not
    // of the requested class, e.g. a Toolbar from another package.
    target.toolbar_teal = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar_teal'", Toolbar.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.next_sign_up_birth_date_btn = Utils.findRequiredViewAsType(source, R.id.next_sign_up_birth_date_btn, "field 'next_sign_up_birth_date_btn'", Button.class);
    target.et_dob = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'et_dob'", EditText.class);
    // linearLayout_parent is bound from the activity_sign_up_first id; this is the view onCreate
    // later assigns to rootView.
    target.linearLayout_parent = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_first, "field 'linearLayout_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnboardingBirthDateActivity target = this.target;
    // A repeated unbind ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With every field cleared, any use of these views after unbind gives a NullPointerException.
    target.toolbar_teal = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.next_sign_up_birth_date_btn = null;
    target.et_dob = null;
    target.linearLayout_parent = null;
  }
}
