/*
 * Wires EditNotificationsActivity's six annotated view fields to its layout and clears them again.
 * The constructor looks up each id under source with a type check; unbind nulls the same fields
 * and works only once.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class EditNotificationsActivity_ViewBinding implements Unbinder {
  public EditNotificationsActivity target;

  public EditNotificationsActivity_ViewBinding(EditNotificationsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the given class, and the
    // message names the field.
    target.new_study_notifications_switch = Utils.findRequiredViewAsType(source, R.id.new_study_notifications_switch, "field 'new_study_notifications_switch'", Switch.class);
    target.new_eureka_features_notification_switch = Utils.findRequiredViewAsType(source, R.id.new_eureka_features_notification_switch, "field 'new_eureka_features_notification_switch'", Switch.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.relativelayout_settings = Utils.findRequiredViewAsType(source, R.id.relativelayout_settings, "field 'relativelayout_settings'", RelativeLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  public void unbind() {
    EditNotificationsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.new_study_notifications_switch = null;
    target.new_eureka_features_notification_switch = null;
    target.toolbar_white_title = null;
    target.toolbar_teal_back_button_imgv = null;
    target.relativelayout_settings = null;
    target.btn_next = null;
  }
}
