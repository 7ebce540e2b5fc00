/*
 * Closes the held Afib results review activity by calling finish() whenever the view this listener
 * is set on is clicked.
 */
package app.ui.listeners2;

import android.view.View;

import edu.renvedex.eureka.modules.answers.AfibResultsReviewActivity;

public class AfibResultsReviewFinishListener implements View.OnClickListener {
    public final AfibResultsReviewActivity activity;

    public AfibResultsReviewFinishListener(AfibResultsReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
