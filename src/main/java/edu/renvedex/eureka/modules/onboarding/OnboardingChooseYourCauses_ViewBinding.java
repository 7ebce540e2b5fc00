/*
 * Assigns the six view fields of OnboardingChooseYourCauses from a root view by id and type, and
 * nulls them in unbind. The target is held from construction until the first unbind. A second
 * unbind therefore throws.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class OnboardingChooseYourCauses_ViewBinding implements Unbinder {
  public OnboardingChooseYourCauses target;

  public OnboardingChooseYourCauses_ViewBinding(OnboardingChooseYourCauses target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another class.
    target.toolbar_teal = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar_teal'", Toolbar.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.causes_list_view = Utils.findRequiredViewAsType(source, R.id.causes_list_view, "field 'causes_list_view'", ListView.class);
    // nextBtn is bound from next_causes_selector_btn, so the field and id names differ here.
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_causes_selector_btn, "field 'nextBtn'", Button.class);
    // This is the layout that onCreate assigns to rootView.
    target.activity_sign_up_first = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_first, "field 'activity_sign_up_first'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OnboardingChooseYourCauses target = this.target;
    // A repeated unbind ends here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields on the activity gives a NullPointerException.
    target.toolbar_teal = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.causes_list_view = null;
    target.nextBtn = null;
    target.activity_sign_up_first = null;
  }
}
