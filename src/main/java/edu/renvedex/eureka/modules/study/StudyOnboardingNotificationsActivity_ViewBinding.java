/*
 * Binds the two button fields of the notifications onboarding screen by id, requiring the Button
 * type, and clears them again on unbind.
 */
package edu.renvedex.eureka.modules.study;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class StudyOnboardingNotificationsActivity_ViewBinding implements Unbinder {
  public StudyOnboardingNotificationsActivity target;

  public StudyOnboardingNotificationsActivity_ViewBinding(
      StudyOnboardingNotificationsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here rather than leaving the field null.
    target.button_enable_notifications = Utils.findRequiredViewAsType(source, R.id.button_enable_notifications, "field 'button_enable_notifications'", Button.class);
    target.button_not_now = Utils.findRequiredViewAsType(source, R.id.button_not_now, "field 'button_not_now'", Button.class);
  }

  @Override
  public void unbind() {
    StudyOnboardingNotificationsActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_enable_notifications = null;
    target.button_not_now = null;
  }
}
