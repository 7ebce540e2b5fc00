/*
 * Click listener that calls finish() on its HeightUpdateActivity for any click, because the View
 * argument is never read.
 */
package app.ui.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.update.HeightUpdateActivity;

public class HeightFinishListener implements View.OnClickListener {

    public final HeightUpdateActivity activity;

    public HeightFinishListener(HeightUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finish the activity
        activity.finish();
    }

}
