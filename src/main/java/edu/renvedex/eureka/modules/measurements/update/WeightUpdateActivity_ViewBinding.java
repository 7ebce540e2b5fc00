/*
 * Binds the weight update screen's seven views into a WeightUpdateActivity and clears them again.
 * The constructor looks each view up by id in source, checks its class and stores it in the
 * target's public field. unbind drops the target and nulls the same fields, and a second unbind
 * throws.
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

public class WeightUpdateActivity_ViewBinding implements Unbinder {
  public WeightUpdateActivity target;

  public WeightUpdateActivity_ViewBinding(WeightUpdateActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing from source or the view has the wrong class;
    // the quoted label names the field.
    target.measurement_value_etxt = Utils.findRequiredViewAsType(source, R.id.measurement_value_etxt, "field 'measurement_value_etxt'", EditText.class);
    target.measurement_unit_spinner = Utils.findRequiredViewAsType(source, R.id.measurement_unit_spinner, "field 'measurement_unit_spinner'", Spinner.class);
    target.measurement_date_etxt = Utils.findRequiredViewAsType(source, R.id.measurement_date_etxt, "field 'measurement_date_etxt'", EditText.class);
    target.measurement_source_spinner = Utils.findRequiredViewAsType(source, R.id.measurement_source_spinner, "field 'measurement_source_spinner'", Spinner.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_title_txt, "field 'toolbar_teal_title_txt'", TextView.class);
    // This is the root layout that onCreate keeps as the base rootView.
    target.relatveLayout_weight_update = Utils.findRequiredViewAsType(source, R.id.relatveLayout_weight_update, "field 'relatveLayout_weight_update'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WeightUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity and a repeat call hits
    // the guard above.
    this.target = null;

    target.measurement_value_etxt = null;
    target.measurement_unit_spinner = null;
    target.measurement_date_etxt = null;
    target.measurement_source_spinner = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_teal_title_txt = null;
    target.relatveLayout_weight_update = null;
  }
}
