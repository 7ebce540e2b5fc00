/*
 * Fills the impact fragment's three text views, its pie chart and its causes RecyclerView from the
 * inflated fragment view, and clears them on unbind. Each view is required, so a missing or
 * wrongly typed id fails at bind time.
 */
package edu.renvedex.eureka.modules.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import edu.renvedex.eureka.R;

public class ImpactFragment_ViewBinding implements Unbinder {
  public ImpactFragment target;

  @UiThread
  public ImpactFragment_ViewBinding(ImpactFragment target, View source) {
    this.target = target;

    target.tab_impact_title_txt = Utils.findRequiredViewAsType(source, R.id.tab_impact_title_txt, "field 'tab_impact_title_txt'", TextView.class);
    target.impact_all_data_points_txt = Utils.findRequiredViewAsType(source, R.id.impact_all_data_points_txt, "field 'impact_all_data_points_txt'", TextView.class);
    target.impact_causes_txt = Utils.findRequiredViewAsType(source, R.id.impact_causes_txt, "field 'impact_causes_txt'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.tab_impact_title_chart, "field 'pieChart'", PieChart.class);
    target.rvImpactCauses = Utils.findRequiredViewAsType(source, R.id.recyclerview_impact_causes, "field 'rvImpactCauses'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpactFragment target = this.target;
    // unbind runs only once: the target is nulled first, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the fragment's presenter, adapter and receivers are not
    // touched here.
    target.tab_impact_title_txt = null;
    target.impact_all_data_points_txt = null;
    target.impact_causes_txt = null;
    target.pieChart = null;
    target.rvImpactCauses = null;
  }
}
