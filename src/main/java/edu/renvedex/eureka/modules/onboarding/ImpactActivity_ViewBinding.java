/*
 * Connects an ImpactActivity's view fields to the views under a given root: the constructor looks
 * up each id and assigns it to its field, and unbind sets those fields back to null. The target is
 * kept so unbind can reach it later. Unbinding works once only; it nulls the stored target, so a
 * second call finds null and throws.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;

import edu.renvedex.eureka.R;

public class ImpactActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs.
   */
  public ImpactActivity target;

  public ImpactActivity_ViewBinding(ImpactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing under
    // source or the view has another type, so a layout mismatch shows up at bind time.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'pieChart'", PieChart.class);
    target.causes_list_view = Utils.findRequiredViewAsType(source, R.id.causes_list, "field 'causes_list_view'", ListView.class);
    target.level_txt = Utils.findRequiredViewAsType(source, R.id.level_txt, "field 'level_txt'", TextView.class);
    target.data_points_txt = Utils.findRequiredViewAsType(source, R.id.data_points_txt, "field 'data_points_txt'", TextView.class);
    target.causes_value_txt = Utils.findRequiredViewAsType(source, R.id.causes_value_txt, "field 'causes_value_txt'", TextView.class);
    target.relativelayout_parent = Utils.findRequiredViewAsType(source, R.id.relativelayout_parent, "field 'relativelayout_parent'", RelativeLayout.class);
    target.chart_container = Utils.findRequiredViewAsType(source, R.id.chart_container, "field 'chart_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImpactActivity target = this.target;
    // A repeated unbind ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released once the activity lets go of them; any
    // later use of the fields gives a NullPointerException.
    target.pieChart = null;
    target.causes_list_view = null;
    target.level_txt = null;
    target.data_points_txt = null;
    target.causes_value_txt = null;
    target.relativelayout_parent = null;
    target.chart_container = null;
  }
}
