/*
 * Wires EditPasswordActivity's six annotated fields to views in its layout and clears them on
 * unbind. The constructor fills them by id with a type check; unbind nulls them and works only
 * once.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import edu.renvedex.eureka.R;

public class EditPasswordActivity_ViewBinding implements Unbinder {
  public EditPasswordActivity target;

  public EditPasswordActivity_ViewBinding(EditPasswordActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws, and the quoted field name appears in the message.
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.enter_current_password = Utils.findRequiredViewAsType(source, R.id.enter_current_password, "field 'enter_current_password'", TextInputEditText.class);
    target.enter_new_password = Utils.findRequiredViewAsType(source, R.id.enter_new_password, "field 'enter_new_password'", TextInputEditText.class);
    target.confirm_new_password = Utils.findRequiredViewAsType(source, R.id.confirm_new_password, "field 'confirm_new_password'", TextInputEditText.class);
    target.relativeLayoutParent = Utils.findRequiredViewAsType(source, R.id.relative_layout_parent, "field 'relativeLayoutParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditPasswordActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views.
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.enter_current_password = null;
    target.enter_new_password = null;
    target.confirm_new_password = null;
    target.relativeLayoutParent = null;
  }
}
