/*
 * Closes the symptom tracker add/edit screen by calling finish() on the held activity whenever the
 * view this listener is set on is clicked.
 */
package app.ui.listeners2;

import android.view.View;

import edu.renvedex.eureka.modules.answers.AddEditSymptomTrackerActivity;

public class AddEditSymptomTrackerFinishListener implements View.OnClickListener {
    public final AddEditSymptomTrackerActivity activity;

    public AddEditSymptomTrackerFinishListener(AddEditSymptomTrackerActivity addEditSymptomTrackerActivity) {
        this.activity = addEditSymptomTrackerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
