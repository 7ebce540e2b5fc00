/*
 * Ends the waist size chart activity on any click, whichever view triggered it.
 */
package listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.WaistSizesMeasurementChartActivity;

/**
 * Toolbar back button of the chart screen: closes it.
 */
public class WaistSizesBackClickListener implements View.OnClickListener {

    public final WaistSizesMeasurementChartActivity activity;

    public WaistSizesBackClickListener(WaistSizesMeasurementChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // After finish the activity is removed and the screen beneath it in the task is shown.
        activity.finish();
    }
}
