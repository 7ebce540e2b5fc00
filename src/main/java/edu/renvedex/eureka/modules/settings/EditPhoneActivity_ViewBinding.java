/*
 * Butter Knife view binding for EditPhoneActivity. The constructor looks up each of the activity's
 * seven bound views by id inside source and stores it in the matching public field. unbind clears
 * those fields again and may be called only once per binding object.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  public EditPhoneActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has a different
   * type. The quoted field name appears in that error message.
   */
  public EditPhoneActivity_ViewBinding(EditPhoneActivity target, View source) {
    this.target = target;

    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.edit_etxt = Utils.findRequiredViewAsType(source, R.id.edit_name_etxt, "field 'edit_etxt'", EditText.class);
    target.edit_title_txt = Utils.findRequiredViewAsType(source, R.id.edit_name_title_txt, "field 'edit_title_txt'", TextView.class);
    target.relativeLayoutParent = Utils.findRequiredViewAsType(source, R.id.relativelayout_parent, "field 'relativeLayoutParent'", RelativeLayout.class);
    target.status_textview = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'status_textview'", TextView.class);
    target.verify_phone_btn = Utils.findRequiredViewAsType(source, R.id.verify_phone_btn, "field 'verify_phone_btn'", Button.class);
  }

  /**
   * target is cleared before the fields are nulled, so a second call finds null and throws
   * IllegalStateException instead of touching the activity again.
   */
  @Override
  public void unbind() {
    EditPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.edit_etxt = null;
    target.edit_title_txt = null;
    target.relativeLayoutParent = null;
    target.status_textview = null;
    target.verify_phone_btn = null;
  }
}
