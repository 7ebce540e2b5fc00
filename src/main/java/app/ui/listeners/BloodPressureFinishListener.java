/*
 * Click listener that closes the held BloodPressureUpdateActivity through finish() whichever view
 * is clicked, since the View argument is never read.
 */
package app.ui.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.update.BloodPressureUpdateActivity;

public class BloodPressureFinishListener implements View.OnClickListener {

    public final BloodPressureUpdateActivity activity;

    public BloodPressureFinishListener(BloodPressureUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finish the activity
        activity.finish();
    }

}
