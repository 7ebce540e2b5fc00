/*
 * Fills the blood pressure chart activity's ten view fields from a source view and clears them
 * again on unbind. The constructor looks each view up by id, with an error naming the field if the
 * lookup fails. unbind nulls the same fields and can run only once per binding.
 */
package edu.renvedex.eureka.modules.measurements;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class BloodPressureMeasurementChartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; the null is how a second unbind is detected.
   */
  public BloodPressureMeasurementChartActivity target;

  public BloodPressureMeasurementChartActivity_ViewBinding(
      BloodPressureMeasurementChartActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.measurements_listView = Utils.findRequiredViewAsType(source, R.id.measurements_listView, "field 'measurements_listView'", ListView.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_title_txt, "field 'toolbar_teal_title_txt'", TextView.class);
    target.toolbar_teal_update_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_update_button_imgv, "field 'toolbar_teal_update_button_imgv'", ImageView.class);
    target.perDayBtn = Utils.findRequiredViewAsType(source, R.id.perDayBtn, "field 'perDayBtn'", Button.class);
    target.perWeekBtn = Utils.findRequiredViewAsType(source, R.id.perWeekBtn, "field 'perWeekBtn'", Button.class);
    target.perMonthBtn = Utils.findRequiredViewAsType(source, R.id.perMonthBtn, "field 'perMonthBtn'", Button.class);
    target.perYearBtn = Utils.findRequiredViewAsType(source, R.id.perYearBtn, "field 'perYearBtn'", Button.class);
    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BloodPressureMeasurementChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call throws instead of running again.
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity object is
    // still referenced.
    target.lineChart = null;
    target.measurements_listView = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_teal_title_txt = null;
    target.toolbar_teal_update_button_imgv = null;
    target.perDayBtn = null;
    target.perWeekBtn = null;
    target.perMonthBtn = null;
    target.perYearBtn = null;
    target.linearlayout_parent = null;
  }
}
