/*
 * Finds the slide image and the six text views of the first welcome slide in the given view, and
 * assigns them to the fragment. unbind nulls all seven fields and drops the target. Each lookup is
 * required, so the layout must provide every id and the right view class.
 */
package edu.renvedex.eureka.modules.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class FirstWelcomeSlideFragment_ViewBinding implements Unbinder {
  public FirstWelcomeSlideFragment target;

  public FirstWelcomeSlideFragment_ViewBinding(FirstWelcomeSlideFragment target, View source) {
    // The target is kept so unbind can clear the same fragment's fields later.
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the requested class.
    // Binding stops at the first failure.
    target.first_slide_imv = Utils.findRequiredViewAsType(source, R.id.first_slide_imv, "field 'first_slide_imv'", ImageView.class);
    target.swipe_to_learn_txt = Utils.findRequiredViewAsType(source, R.id.swipe_to_learn_txt, "field 'swipe_to_learn_txt'", TextView.class);
    target.button_text = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'button_text'", TextView.class);
    target.subtitle_txt = Utils.findRequiredViewAsType(source, R.id.subtitle_txt, "field 'subtitle_txt'", TextView.class);
    target.env_txt = Utils.findRequiredViewAsType(source, R.id.env_txt, "field 'env_txt'", TextView.class);
    target.version_num_txt = Utils.findRequiredViewAsType(source, R.id.version_num_txt, "field 'version_num_txt'", TextView.class);
    target.phone_verification_txt = Utils.findRequiredViewAsType(source, R.id.phone_verification_txt, "field 'phone_verification_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstWelcomeSlideFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields become null. Code that runs after onDestroyView, such as a late activity
    // result updating labels, would meet null views.
    target.first_slide_imv = null;
    target.swipe_to_learn_txt = null;
    target.button_text = null;
    target.subtitle_txt = null;
    target.env_txt = null;
    target.version_num_txt = null;
    target.phone_verification_txt = null;
  }
}
