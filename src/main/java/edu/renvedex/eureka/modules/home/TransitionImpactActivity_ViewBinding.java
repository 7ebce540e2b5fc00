/*
 * Connects a TransitionImpactActivity to its layout. The constructor fills six view fields by id
 * through findRequiredViewAsType, which throws when a view is missing or has another type. unbind
 * nulls the fields and drops the target, so a second unbind throws.
 */
package edu.renvedex.eureka.modules.home;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;

import edu.renvedex.eureka.R;


public class TransitionImpactActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public TransitionImpactActivity target;

  public TransitionImpactActivity_ViewBinding(TransitionImpactActivity target, View source) {
    this.target = target;

    target.level_txt = Utils.findRequiredViewAsType(source, R.id.level_txt, "field 'level_txt'", TextView.class);
    target.data_points_txt = Utils.findRequiredViewAsType(source, R.id.data_points_txt, "field 'data_points_txt'", TextView.class);
    target.causes_value_txt = Utils.findRequiredViewAsType(source, R.id.causes_value_txt, "field 'causes_value_txt'", TextView.class);
    // The pieChart field is bound to the view with id R.id.chart.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'pieChart'", PieChart.class);
    target.causes_list_view = Utils.findRequiredViewAsType(source, R.id.causes_list, "field 'causes_list_view'", ListView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
  }

  @Override
  public void unbind() {
    TransitionImpactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    target.level_txt = null;
    target.data_points_txt = null;
    target.causes_value_txt = null;
    target.pieChart = null;
    target.causes_list_view = null;
    target.next_btn = null;
  }
}
