/*
 * Click listener that closes the held GlucoseLevelsUpdateActivity through finish() whichever view
 * is clicked, since the View argument is never read.
 */
package app.ui.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.update.GlucoseLevelsUpdateActivity;

public class GlucoseLevelsFinishListener implements View.OnClickListener {

    public final GlucoseLevelsUpdateActivity activity;

    public GlucoseLevelsFinishListener(GlucoseLevelsUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finish the activity
        activity.finish();
    }

}
