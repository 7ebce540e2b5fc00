/*
 * Binds the views of WaistSizesMeasurementChartActivity. The constructor finds each required view
 * by id inside the source view and assigns it to the matching public field, and unbind empties
 * those fields again. ButterKnife.bind in the activity locates this class by name, so the ids used
 * here have to agree with the activity's @BindView annotations.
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

public class WaistSizesMeasurementChartActivity_ViewBinding implements Unbinder
{
  /**
   * unbind sets this to null to record that the bindings are gone.
   */
  public WaistSizesMeasurementChartActivity target;

  public WaistSizesMeasurementChartActivity_ViewBinding(
      WaistSizesMeasurementChartActivity target,
      View source)
  {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type; the quoted field name appears in that error.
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
  public void unbind()
  {
    WaistSizesMeasurementChartActivity target = this.target;
    // Calling unbind twice fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's references to its views.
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
