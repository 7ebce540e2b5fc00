/*
 * Binds an EmergencyContactViewHolder's six view fields (header, name, phone, email and the edit
 * and delete buttons) to views found by id under a row's root view, and clears them in unbind.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class EmergencyContactsAdapter$EmergencyContactViewHolder_ViewBinding implements Unbinder {
  public EmergencyContactsAdapter.EmergencyContactViewHolder target;

  /**
   * Each lookup is required; if a view is absent or not of the given class, ButterKnife's Utils
   * throws and names the quoted field. The header field is looked up by settings_header_title_txt,
   * an id that is not specific to contacts.
   */
  @UiThread
  public EmergencyContactsAdapter$EmergencyContactViewHolder_ViewBinding(
      EmergencyContactsAdapter.EmergencyContactViewHolder target, View source) {
    this.target = target;

    target.txtContactHeaderTitle = Utils.findRequiredViewAsType(source, R.id.settings_header_title_txt, "field 'txtContactHeaderTitle'", TextView.class);
    target.txtContactName = Utils.findRequiredViewAsType(source, R.id.emergency_contact_name, "field 'txtContactName'", TextView.class);
    target.txtContactPhone = Utils.findRequiredViewAsType(source, R.id.emergency_contact_phone, "field 'txtContactPhone'", TextView.class);
    target.txtContactEmail = Utils.findRequiredViewAsType(source, R.id.emergency_contact_email, "field 'txtContactEmail'", TextView.class);
    target.btnEditContact = Utils.findRequiredViewAsType(source, R.id.btn_edit_emergency_contact, "field 'btnEditContact'", Button.class);
    target.btnDeleteContact = Utils.findRequiredViewAsType(source, R.id.btn_delete_emergency_contact, "field 'btnDeleteContact'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyContactsAdapter.EmergencyContactViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references the row's views or buttons.
    target.txtContactHeaderTitle = null;
    target.txtContactName = null;
    target.txtContactPhone = null;
    target.txtContactEmail = null;
    target.btnEditContact = null;
    target.btnDeleteContact = null;
  }
}
