/*
 * Click listener that calls finish() on its WaistUpdateActivity for any click, because the View
 * argument is never read.
 */
package app.ui.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.update.WaistUpdateActivity;

public class WaistFinishListener implements View.OnClickListener {

    public final WaistUpdateActivity activity;

    public WaistFinishListener(WaistUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finish the activity
        activity.finish();
    }

}
