/*
 * Ends the glucose chart activity on any click; the clicked view is not examined.
 */
package listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.GlucoseLevelsMeasurementChartActivity;

/**
 * Toolbar back button of the chart screen: closes it.
 */
public class GlucoseBackClickListener implements View.OnClickListener {

    public final GlucoseLevelsMeasurementChartActivity activity;

    public GlucoseBackClickListener(GlucoseLevelsMeasurementChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // After finish the activity is removed and the screen beneath it in the task is shown.
        activity.finish();
    }
}
