/*
 * Looks up each of the activity's five bound views in the given source view and stores them in the
 * activity's fields, then clears those fields again on unbind.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class AddIntegrationAccountActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind is detected.
   */
  public AddIntegrationAccountActivity target;

  public AddIntegrationAccountActivity_ViewBinding(AddIntegrationAccountActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing from the layout or has the wrong
    // type, with the quoted field name in the message.
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
    target.recycler_view_integration_accounts = Utils.findRequiredViewAsType(source, R.id.recycler_view_integration_accounts, "field 'recycler_view_integration_accounts'", RecyclerView.class);
    target.empty_list_txt = Utils.findRequiredViewAsType(source, R.id.empty_list_txt, "field 'empty_list_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    AddIntegrationAccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so the binding stops holding the activity even while the
    // fields below are being reset.
    this.target = null;

    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.constraint_layout_parent = null;
    target.recycler_view_integration_accounts = null;
    target.empty_list_txt = null;
  }
}
