/*
 * Binds an EmergencyContactsActivity to its layout and resources. The constructor finds four
 * required views inside the source view and copies seven strings from the source view's resources
 * into fields of the activity. unbind later releases the view references. The constructor has to
 * run before the activity reads any of these fields, and unbind may be called only once for each
 * binding.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

/**
 * Binds the views and string resources of {@link EmergencyContactsActivity}.
 */
public class EmergencyContactsActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public EmergencyContactsActivity target;

  public EmergencyContactsActivity_ViewBinding(EmergencyContactsActivity target, View source) {

    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType fails when the id is missing or the
    // view has a different class, and the quoted field name goes into that error.
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.rvEmergencyContacts = Utils.findRequiredViewAsType(source, R.id.recyclerview_emergency_contacts, "field 'rvEmergencyContacts'", RecyclerView.class);
    target.linearLayoutParent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearLayoutParent'", LinearLayout.class);

    // Strings come from the source view's own context, so they resolve for that context's locale
    // and configuration.
    Context context = source.getContext();
    Resources r = context.getResources();

    target.dialogOkButtonText = r.getString(R.string.dialog_button_ok);
    target.dialogCancelButtonText = r.getString(R.string.dialog_button_cancel);

    target.deleteDialogTitle = r.getString(R.string.delete_emergency_contact_title);
    target.deleteDialogMessage = r.getString(R.string.delete_emergency_contact_message);

    target.actionContactModifiedMessage = r.getString(R.string.action_emergency_contact_modified);
    target.actionContactAddedMessage = r.getString(R.string.action_emergency_contact_added);
    target.actionContactDeletedMessage = r.getString(R.string.action_emergency_contact_deleted);
  }


  @Override
  public void unbind() {

    // A local copy is taken so the field can be cleared first while the views are still reachable
    // through the local.
    EmergencyContactsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field before the views means any later unbind call reaches the exception above.
    this.target = null;

    // Only the view fields are nulled. The string fields keep their values after unbind.
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.rvEmergencyContacts = null;
    target.linearLayoutParent = null;
  }
}
