/*
 * Binds a ContactInfoViewHolder's five view fields to views found by id under a row's root view,
 * and clears them in unbind.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class ContactInfoAdapter$ContactInfoViewHolder_ViewBinding implements Unbinder {
  public ContactInfoAdapter.ContactInfoViewHolder target;

  /**
   * A missing view or one of the wrong class makes ButterKnife's Utils throw, with the quoted
   * field name in the message. Two field names differ from their ids: imgStudyContact uses
   * study_contact_icon and radioStudySelected uses radio_btn.
   */
  @UiThread
  public ContactInfoAdapter$ContactInfoViewHolder_ViewBinding(
      ContactInfoAdapter.ContactInfoViewHolder target, View source) {
    this.target = target;

    target.imgStudyContact = Utils.findRequiredViewAsType(source, R.id.study_contact_icon, "field 'imgStudyContact'", ImageView.class);
    target.txtStudyContactName = Utils.findRequiredViewAsType(source, R.id.study_contact_name_txt, "field 'txtStudyContactName'", TextView.class);
    target.txtStudyContactDesc = Utils.findRequiredViewAsType(source, R.id.study_contact_desc_txt, "field 'txtStudyContactDesc'", TextView.class);
    target.radioStudySelected = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radioStudySelected'", RadioButton.class);
    target.linearlayout_row = Utils.findRequiredViewAsType(source, R.id.linearlayout_row, "field 'linearlayout_row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoAdapter.ContactInfoViewHolder target = this.target;
    // unbind runs once per binding; after the first call target is null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder holds no references to the row's views.
    target.imgStudyContact = null;
    target.txtStudyContactName = null;
    target.txtStudyContactDesc = null;
    target.radioStudySelected = null;
    target.linearlayout_row = null;
  }
}
