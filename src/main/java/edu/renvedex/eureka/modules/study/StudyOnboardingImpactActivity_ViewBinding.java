/*
 * Wires the impact screen's view fields. The constructor fills each field of the target activity
 * from the source view tree, and unbind clears them again, after which this binding cannot be
 * reused.
 */
package edu.renvedex.eureka.modules.study;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import edu.renvedex.eureka.R;

public class StudyOnboardingImpactActivity_ViewBinding implements Unbinder {
  public StudyOnboardingImpactActivity target;

  public StudyOnboardingImpactActivity_ViewBinding(StudyOnboardingImpactActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so the layout must hold all six views; the string names the field in that error.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'pieChart'", PieChart.class);
    target.causes_list_view = Utils.findRequiredViewAsType(source, R.id.causes_list, "field 'causes_list_view'", ListView.class);
    target.level_txt = Utils.findRequiredViewAsType(source, R.id.level_txt, "field 'level_txt'", TextView.class);
    target.data_points_txt = Utils.findRequiredViewAsType(source, R.id.data_points_txt, "field 'data_points_txt'", TextView.class);
    target.causes_value_txt = Utils.findRequiredViewAsType(source, R.id.causes_value_txt, "field 'causes_value_txt'", TextView.class);
    target.chart_container = Utils.findRequiredViewAsType(source, R.id.chart_container, "field 'chart_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyOnboardingImpactActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
    target.causes_list_view = null;
    target.level_txt = null;
    target.data_points_txt = null;
    target.causes_value_txt = null;
    target.chart_container = null;
  }
}
