/*
 * Click listener that calls finish() on its WeightUpdateActivity for any click, because the View
 * argument is never read.
 */
package app.ui.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.update.WeightUpdateActivity;

public class WeightFinishListener implements View.OnClickListener {

    public final WeightUpdateActivity activity;

    public WeightFinishListener(WeightUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finish the activity
        activity.finish();
    }

}
