/*
 * Binds OnboardingFinishActivity's two icon rows and its root layout from a source view, and nulls
 * them in unbind. findRequiredViewAsType fails binding outright when an id is missing or names a
 * view of another type.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class OnboardingFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs.
   */
  public OnboardingFinishActivity activity;

  public OnboardingFinishActivity_ViewBinding(OnboardingFinishActivity activity, View source) {
    this.activity = activity;
    activity.icons_container_1 = Utils.findRequiredViewAsType(source, R.id.icons_container_1, "field 'icons_container_1'", LinearLayout.class);
    activity.icons_container_2 = Utils.findRequiredViewAsType(source, R.id.icons_container_2, "field 'icons_container_2'", LinearLayout.class);
    activity.relativelayout_parent = Utils.findRequiredViewAsType(source, R.id.relativelayout_parent, "field 'relativelayout_parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OnboardingFinishActivity activity = this.activity;
    // Throws on a second call, because the first one already dropped the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.icons_container_1 = null;
    activity.icons_container_2 = null;
    activity.relativelayout_parent = null;
  }
}
