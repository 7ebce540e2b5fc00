/*
 * Fills the view fields of a PushNotificationsActivity from a view tree and later clears them.
 * ButterKnife.bind(this, decorView) in the activity builds this object with the decor view as
 * source. Each lookup finds a view by id, casts it to the field's type, and throws if the view is
 * absent or of another type. unbind nulls all six fields and works only once per binding.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import butterknife.internal.Utils;

public class PushNotificationsActivity_ViewBinding implements Unbinder {
  public PushNotificationsActivity target;

  public PushNotificationsActivity_ViewBinding(PushNotificationsActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the lookup fails.
    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.relativeLayout_onboarding_notifiactions,  "field 'linearlayout_parent'", LinearLayout.class);
    target.button_enable_notifications = Utils.findRequiredViewAsType(source, R.id.button_enable_notifications, "field 'button_enable_notifications'", Button.class);
    target.button_not_now = Utils.findRequiredViewAsType(source, R.id.button_not_now, "field 'button_not_now'", Button.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_title_txt, "field 'toolbar_teal_title_txt'", TextView.class);
    target.toolbar_teal = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar_teal'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind call sees
    // null and throws.
    PushNotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearlayout_parent = null;
    target.button_enable_notifications = null;
    target.button_not_now = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_teal_title_txt = null;
    target.toolbar_teal = null;
  }
}
