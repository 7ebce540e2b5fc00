/*
 * Butter Knife view binding for EditSharingActivity. The constructor finds the two switches, the
 * toolbar views and the settings layout in source and stores them in the activity's public fields.
 * unbind releases them and can succeed only once per binding object.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class EditSharingActivity_ViewBinding implements Unbinder {
  public EditSharingActivity target;

  /**
   * Each lookup fails with an exception naming the field if its id is absent from source or the
   * view is of another type, so the activity's layout must contain all five ids.
   */
  public EditSharingActivity_ViewBinding(EditSharingActivity target, View source) {
    this.target = target;

    target.share_data_anonymously_switch = Utils.findRequiredViewAsType(source, R.id.share_data_anonymously_switch, "field 'share_data_anonymously_switch'", Switch.class);
    target.share_all_data_with_studies_switch = Utils.findRequiredViewAsType(source, R.id.share_all_data_with_studies_switch, "field 'share_all_data_with_studies_switch'", Switch.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.relativelayout_settings = Utils.findRequiredViewAsType(source, R.id.relativelayout_settings, "field 'relativelayout_settings'", RelativeLayout.class);
  }

  /**
   * Clearing this.target before nulling the fields makes a repeated unbind throw
   * IllegalStateException rather than run twice.
   */
  @Override
  public void unbind() {
    EditSharingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_data_anonymously_switch = null;
    target.share_all_data_with_studies_switch = null;
    target.toolbar_white_title = null;
    target.toolbar_teal_back_button_imgv = null;
    target.relativelayout_settings = null;
  }
}
