/*
 * Copies the activity's views from a source view into its fields by id, and clears them on unbind.
 * Each lookup is required, so a missing id, or a view of another class, fails at construction
 * instead of leaving a null field.
 */
package edu.renvedex.eureka.modules.answers;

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

public class GraphAnswersActivity_ViewBinding implements Unbinder {
  public GraphAnswersActivity target;

  public GraphAnswersActivity_ViewBinding(GraphAnswersActivity target, View source) {
    // Kept so unbind can reach the same activity; it also marks whether the bindings are still
    // live.
    this.target = target;

    // The quoted string names the Java field in the failure message when the lookup fails.
    target.linearLayout_graph_answers = Utils.findRequiredViewAsType(source, R.id.linearLayout_graph_answers, "field 'linearLayout_graph_answers'", LinearLayout.class);
    target.lineChart_graph_answers = Utils.findRequiredViewAsType(source, R.id.lineChart_graph_answers, "field 'lineChart_graph_answers'", LineChart.class);
    target.listView_measurements_graph_answers = Utils.findRequiredViewAsType(source, R.id.listView_measurements_graph_answers, "field 'listView_measurements_graph_answers'", ListView.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_title_txt, "field 'toolbar_teal_title_txt'", TextView.class);
    target.toolbar_teal_update_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_update_button_imgv, "field 'toolbar_teal_update_button_imgv'", ImageView.class);
    target.perDayBtn = Utils.findRequiredViewAsType(source, R.id.perDayBtn, "field 'perDayBtn'", Button.class);
    target.perWeekBtn = Utils.findRequiredViewAsType(source, R.id.perWeekBtn, "field 'perWeekBtn'", Button.class);
    target.perMonthBtn = Utils.findRequiredViewAsType(source, R.id.perMonthBtn, "field 'perMonthBtn'", Button.class);
    target.perYearBtn = Utils.findRequiredViewAsType(source, R.id.perYearBtn, "field 'perYearBtn'", Button.class);
  }

  @Override
  public void unbind() {
    GraphAnswersActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the view hierarchy after
    // unbinding.
    target.linearLayout_graph_answers = null;
    target.lineChart_graph_answers = null;
    target.listView_measurements_graph_answers = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_teal_title_txt = null;
    target.toolbar_teal_update_button_imgv = null;
    target.perDayBtn = null;
    target.perWeekBtn = null;
    target.perMonthBtn = null;
    target.perYearBtn = null;
  }
}
