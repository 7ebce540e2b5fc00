/*
 * Finds the study icon, the welcome paragraph, the next button and the sharing-preferences link in
 * the given view, and assigns them to the activity's fields. unbind nulls all four fields and
 * drops the target, so the activity keeps no references to those views afterwards.
 */
package edu.renvedex.eureka.modules.study;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class WelcomeAboardActivity_ViewBinding implements Unbinder {
  public WelcomeAboardActivity target;

  public WelcomeAboardActivity_ViewBinding(WelcomeAboardActivity target, View source) {
    // The target is kept only so unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the requested
    // class. The whole layout must therefore provide all four views.
    target.imageView_eligible_study_icon = Utils.findRequiredViewAsType(source, R.id.imageView_eligible_study_icon, "field 'imageView_eligible_study_icon'", ImageView.class);
    target.textView_level_up_paragraph = Utils.findRequiredViewAsType(source, R.id.textView_level_up_paragraph, "field 'textView_level_up_paragraph'", TextView.class);
    target.button_eligible_next = Utils.findRequiredViewAsType(source, R.id.button_eligible_next, "field 'button_eligible_next'", Button.class);
    target.textView_eligible_view_sharing_preferences = Utils.findRequiredViewAsType(source, R.id.textView_eligible_view_sharing_preferences, "field 'textView_eligible_view_sharing_preferences'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeAboardActivity target = this.target;
    // Target is nulled on the first call, so unbinding twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are null after unbind, so any code that runs later must not use them.
    target.imageView_eligible_study_icon = null;
    target.textView_level_up_paragraph = null;
    target.button_eligible_next = null;
    target.textView_eligible_view_sharing_preferences = null;
  }
}
