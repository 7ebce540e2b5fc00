/*
 * Ends the height chart activity on any click, without looking at the clicked view.
 */
package listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.HeightMeasurementChartActivity;

/**
 * Toolbar back button of the chart screen: closes it.
 */
public class HeightBackClickListener implements View.OnClickListener {

    public final HeightMeasurementChartActivity activity;

    public HeightBackClickListener(HeightMeasurementChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish removes the activity, returning the user to the screen below it.
        activity.finish();
    }
}
