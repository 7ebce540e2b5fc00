/*
 * Closes the weights chart screen when its toolbar back button is clicked, by calling finish on
 * the activity it was built with.
 */
package weights;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.WeightsMeasurementChartActivity;

/**
 * Toolbar back button of the chart screen: closes it.
 */
public class WeightsBackListener implements View.OnClickListener {

    public final WeightsMeasurementChartActivity activity;

    public WeightsBackListener(WeightsMeasurementChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
