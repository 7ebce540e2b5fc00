/*
 * Binds an IntegrationAccountsActivity to its layout. The constructor finds six required views in
 * the source view and stores them in the activity's fields, and unbind nulls those same six
 * fields. The constructor must run before the activity uses the views, and unbind may run only
 * once.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

/**
 * Binds the views of {@link IntegrationAccountsActivity}.
 */
public class IntegrationAccountsActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity. It is nulled by unbind, which lets a repeated unbind be detected.
   */
  public IntegrationAccountsActivity target;

  public IntegrationAccountsActivity_ViewBinding(IntegrationAccountsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; the quoted field
    // name appears in that message.
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.relativeLayoutParent = Utils.findRequiredViewAsType(source, R.id.relativelayout_settings, "field 'relativeLayoutParent'", RelativeLayout.class);
    target.recycler_view_integration_accounts = Utils.findRequiredViewAsType(source, R.id.recycler_view_integration_accounts, "field 'recycler_view_integration_accounts'", RecyclerView.class);
    target.connect_account_btn = Utils.findRequiredViewAsType(source, R.id.connect_account_btn, "field 'connect_account_btn'", Button.class);
    target.empty_list_txt = Utils.findRequiredViewAsType(source, R.id.empty_list_txt, "field 'empty_list_txt'", TextView.class);
  }


  @Override
  public void unbind() {

    IntegrationAccountsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field before the views means a second call fails at the check above instead of
    // running again.
    this.target = null;

    // These are the same six fields the constructor assigned, so none of them keeps a view
    // reference after unbind.
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.relativeLayoutParent = null;
    target.recycler_view_integration_accounts = null;
    target.connect_account_btn = null;
    target.empty_list_txt = null;
  }
}
