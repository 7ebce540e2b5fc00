/*
 * Ends the HbA1c chart activity on any click, whichever view the listener is attached to.
 */
package listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.Hba1cMeasurementChartActivity;

/**
 * Toolbar back button of the chart screen: closes it.
 */
public class Hba1cBackClickListener implements View.OnClickListener {

    public final Hba1cMeasurementChartActivity activity;

    public Hba1cBackClickListener(Hba1cMeasurementChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish removes the activity, returning the user to the screen below it.
        activity.finish();
    }
}
