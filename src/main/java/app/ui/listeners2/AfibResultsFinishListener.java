/*
 * Closes the held Afib results activity by calling finish() whenever the view this listener is set
 * on is clicked.
 */
package app.ui.listeners2;

import android.view.View;

import edu.renvedex.eureka.modules.answers.AfibResultsActivity;

public class AfibResultsFinishListener implements View.OnClickListener {
    public final AfibResultsActivity activity;

    public AfibResultsFinishListener(AfibResultsActivity afibResultsActivity) {
        this.activity = afibResultsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
