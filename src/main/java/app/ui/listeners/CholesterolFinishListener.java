/*
 * Click listener that closes its CholesterolUpdateActivity by calling finish(), ignoring which
 * view was clicked, because the View parameter goes unread.
 */
package app.ui.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.update.CholesterolUpdateActivity;

public class CholesterolFinishListener implements View.OnClickListener {

    public final CholesterolUpdateActivity activity;

    public CholesterolFinishListener(CholesterolUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finish the activity
        activity.finish();
    }

}
