/*
 * Click listener for TransitionActivity: clickId 0 loads the study timeline through the activity's
 * presenter, and any other id runs handleActivity again for the activity and task assignment the
 * TransitionActivity holds.
 */
package app.home.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.home.TransitionActivity;
import edu.renvedex.eureka.utils.SharedPrefs;

public final class TransitionClickListener implements View.OnClickListener {


    public final int clickId;
    public final TransitionActivity transitionActivity;

    public TransitionClickListener(TransitionActivity transitionActivity, int clickId) {
        this.clickId = clickId;
        this.transitionActivity = transitionActivity;
    }

    @Override
    public final void onClick(View view) {

        switch (clickId) {


            case 0:

                TransitionActivity activity = transitionActivity;

                // The study id comes from SharedPrefs as a string, so a missing or non-numeric
                // value throws NumberFormatException.
                activity.presenter.loadTimeline(Integer.parseInt(SharedPrefs.getInstance().getString("study_id")));

                break;

            default:

                TransitionActivity transitionActivity = this.transitionActivity;
                // The activity and taskAssignmentId are read at click time, so they must be set on
                // the TransitionActivity before the button can be tapped.
                transitionActivity.handleActivity(transitionActivity.activity, transitionActivity.taskAssignmentId);

        }
    }
}
