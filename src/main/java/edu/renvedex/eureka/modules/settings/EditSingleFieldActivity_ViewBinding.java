/*
 * Butter Knife view binding for EditSingleFieldActivity. The constructor finds the toolbar views,
 * the edit field, its title and the parent layout in source by id and assigns them to the
 * activity. unbind nulls them and works only once per binding object.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class EditSingleFieldActivity_ViewBinding implements Unbinder {
  public EditSingleFieldActivity target;

  /**
   * Any missing id or type mismatch throws during construction, with the quoted field name in the
   * message.
   */
  public EditSingleFieldActivity_ViewBinding(EditSingleFieldActivity target, View source) {
    this.target = target;

    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.edit_etxt = Utils.findRequiredViewAsType(source, R.id.edit_name_etxt, "field 'edit_etxt'", EditText.class);
    target.relativeLayoutParent = Utils.findRequiredViewAsType(source, R.id.relativelayout_parent, "field 'relativeLayoutParent'", RelativeLayout.class);
    target.edit_title_txt = Utils.findRequiredViewAsType(source, R.id.edit_name_title_txt, "field 'edit_title_txt'", TextView.class);
  }

  /**
   * Nulling this.target first means a second unbind call hits the null check and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    EditSingleFieldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.edit_etxt = null;
    target.relativeLayoutParent = null;
    target.edit_title_txt = null;
  }
}
