/*
 * Binds the weights chart activity's views, found by id in a source view, into its public fields,
 * and clears them again on unbind. ButterKnife.bind in the activity's onCreate builds this binding
 * with the window's decor view as the source. Every lookup is required, so a missing view, or a
 * view of the wrong type, fails at bind time with an error that names the field. unbind may run
 * only once: it drops its own target reference first and then nulls each bound field.
 */
package edu.renvedex.eureka.modules.measurements;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import edu.renvedex.eureka.R;

public class WeightsMeasurementChartActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which marks the bindings
     * as cleared.
     */
    public WeightsMeasurementChartActivity target;

    public WeightsMeasurementChartActivity_ViewBinding(WeightsMeasurementChartActivity target, View source) {
        this.target = target;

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
        WeightsMeasurementChartActivity target = this.target;
        // A second unbind call finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any code in the activity that reads these view fields gets null.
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
