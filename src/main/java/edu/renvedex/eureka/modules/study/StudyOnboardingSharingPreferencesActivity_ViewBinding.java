/*
 * Connects the five view fields of the sharing-preferences screen to its inflated layout and
 * releases them. The constructor resolves each id against the source view and stores the cast view
 * on the target activity. unbind nulls the same five fields and drops the target reference.
 */
package edu.renvedex.eureka.modules.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class StudyOnboardingSharingPreferencesActivity_ViewBinding implements Unbinder {
  public StudyOnboardingSharingPreferencesActivity target;

  public StudyOnboardingSharingPreferencesActivity_ViewBinding(
      StudyOnboardingSharingPreferencesActivity target, View source) {
    // The target is kept so unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class, so a layout missing
    // any of these five views fails at bind time.
    target.relativeLayout_sharing_preferences_container = Utils.findRequiredViewAsType(source, R.id.relativeLayout_sharing_preferences_container, "field 'relativeLayout_sharing_preferences_container'", RelativeLayout.class);
    target.share_data_anonymously_switch = Utils.findRequiredViewAsType(source, R.id.switch_sharing_preferences_share_data_anonymously, "field 'share_data_anonymously_switch'", Switch.class);
    target.share_all_data_with_studies_switch = Utils.findRequiredViewAsType(source, R.id.switch_sharing_preferences_share_all_data_with_studies, "field 'share_all_data_with_studies_switch'", Switch.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyOnboardingSharingPreferencesActivity target = this.target;
    // A null target means unbind already ran; a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout_sharing_preferences_container = null;
    target.share_data_anonymously_switch = null;
    target.share_all_data_with_studies_switch = null;
    target.toolbar_white_title = null;
    target.toolbar_teal_back_button_imgv = null;
  }
}
