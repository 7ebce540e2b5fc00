/*
 * Fills the notification detail activity's seven view fields from the window's root view, and
 * clears them on unbind. Every lookup is required and typed, so a layout missing one of these ids,
 * or holding another view type for it, fails during bind. Once bound, onCreate relies on these
 * fields to set the title, paragraph, image and listeners.
 */
package edu.renvedex.eureka.modules.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  public NotificationDetailActivity target;

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    this.target = target;

    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", Button.class);
    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
    target.header_image = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'header_image'", ImageView.class);
    target.message_txt = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'message_txt'", TextView.class);
    // The paragraph view is the one the activity fills with HTML text from the page.
    target.paragraph_txt = Utils.findRequiredViewAsType(source, R.id.paragraph_txt, "field 'paragraph_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // unbind runs only once: the target is nulled before the fields, so a second call sees null
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these leaves the activity's page object in place; only view references are dropped.
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.back_btn = null;
    target.linearlayout_parent = null;
    target.header_image = null;
    target.message_txt = null;
    target.paragraph_txt = null;
  }
}
