/*
 * Binds a SettingsActivity to its layout and resources. The constructor finds four required views
 * in the source view and copies nine strings from that view's resources into the activity. unbind
 * nulls only the four view fields. The constructor must run before the activity reads any of these
 * fields, and unbind may run only once.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

/**
 * Binds the views and string resources of {@link SettingsActivity}.
 */
public class SettingsActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity. unbind nulls it so a repeated unbind can be detected.
   */
  public SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name is used in that error.
    target.settings_recycler_view = Utils.findRequiredViewAsType(source, R.id.settings_recycler_view, "field 'settings_recycler_view'", RecyclerView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.relativeLayoutParent = Utils.findRequiredViewAsType(source, R.id.relativelayout_settings, "field 'relativeLayoutParent'", RelativeLayout.class);

    // The strings come from the source view's context, so they follow that context's locale.
    Context context = source.getContext();
    Resources r = context.getResources();

    // These five action strings are the ones showActionMessage picks from for codes 997 to 993.
    target.actionSettingsNameChanged = r.getString(R.string.action_settings_name_changed);
    target.actionSettingsPhoneChanged = r.getString(R.string.action_settings_phone_changed);
    target.actionSettingsEmailChanged = r.getString(R.string.action_settings_email_changed);
    target.actionSettingsPasswordChanged = r.getString(R.string.action_settings_password_changed);
    target.actionSettingsAddressChanged = r.getString(R.string.action_settings_address_changed);
    target.dialogOkButtonText = r.getString(R.string.dialog_button_ok);
    target.dialogCancelButtonText = r.getString(R.string.dialog_button_cancel);
    target.logoutDialogTitle = r.getString(R.string.settings_logout_title);
    target.logoutDialogMessage = r.getString(R.string.settings_logout_message);
  }


  @Override
  public void unbind() {

    SettingsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views, so a second unbind call throws at the check above.
    this.target = null;

    // The nine string fields are not cleared and keep their values after unbind.
    target.settings_recycler_view = null;
    target.toolbar_white_title = null;
    target.toolbar_teal_back_button_imgv = null;
    target.relativeLayoutParent = null;

  }
}
