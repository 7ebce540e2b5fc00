/*
 * Connects the waist update screen's nine views to a WaistUpdateActivity's public fields and
 * releases them again. The constructor finds each view by id in source, checks its class and
 * stores it in the target. unbind forgets the target and nulls the same nine fields. It runs when
 * onCreate calls ButterKnife.bind, so the layout must already be set by then.
 */
package edu.renvedex.eureka.modules.measurements.update;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class WaistUpdateActivity_ViewBinding implements Unbinder {
  public WaistUpdateActivity target;

  public WaistUpdateActivity_ViewBinding(WaistUpdateActivity target, View source) {
    this.target = target;

    // Throws if source lacks this id or the view is not an EditText; the quoted label names the
    // field in the error message.
    target.measurement_waist_value_etxt = Utils.findRequiredViewAsType(source, R.id.measurement_waist_value_etxt, "field 'measurement_waist_value_etxt'", EditText.class);
    target.measurement_hip_value_etxt = Utils.findRequiredViewAsType(source, R.id.measurement_hip_value_etxt, "field 'measurement_hip_value_etxt'", EditText.class);
    target.measurement_date_etxt = Utils.findRequiredViewAsType(source, R.id.measurement_date_etxt, "field 'measurement_date_etxt'", EditText.class);
    target.measurement_waist_unit_spinner = Utils.findRequiredViewAsType(source, R.id.measurement_waist_unit_spinner, "field 'measurement_waist_unit_spinner'", Spinner.class);
    target.measurement_hip_unit_spinner = Utils.findRequiredViewAsType(source, R.id.measurement_hip_unit_spinner, "field 'measurement_hip_unit_spinner'", Spinner.class);
    target.measurement_source_spinner = Utils.findRequiredViewAsType(source, R.id.measurement_source_spinner, "field 'measurement_source_spinner'", Spinner.class);
    target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_title_txt, "field 'toolbar_teal_title_txt'", TextView.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    // This is the layout that onCreate then stores as the base rootView.
    target.relativeLayout_waist_update = Utils.findRequiredViewAsType(source, R.id.relativeLayout_waist_update, "field 'relativeLayout_waist_update'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaistUpdateActivity target = this.target;
    // Guards against a second unbind, which would otherwise have no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding stops holding the activity even though the
    // fields are cleared through the local copy.
    this.target = null;

    target.measurement_waist_value_etxt = null;
    target.measurement_hip_value_etxt = null;
    target.measurement_date_etxt = null;
    target.measurement_waist_unit_spinner = null;
    target.measurement_hip_unit_spinner = null;
    target.measurement_source_spinner = null;
    target.toolbar_teal_title_txt = null;
    target.toolbar_teal_back_button_imgv = null;
    target.relativeLayout_waist_update = null;
  }
}
