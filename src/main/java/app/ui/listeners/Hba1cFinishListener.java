/*
 * Click listener that calls finish() on its Hba1cUpdateActivity for any click, because the View
 * argument is never read.
 */
package app.ui.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.update.Hba1cUpdateActivity;

public class Hba1cFinishListener implements View.OnClickListener {

    public final Hba1cUpdateActivity activity;

    public Hba1cFinishListener(Hba1cUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finish the activity
        activity.finish();
    }

}
