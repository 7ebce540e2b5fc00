/*
 * Closes the held graph answers activity by calling finish() whenever the view this listener is
 * set on is clicked.
 */
package app.ui.listeners2;

import android.view.View;

import edu.renvedex.eureka.modules.answers.GraphAnswersActivity;

public class GraphAnswersFinishListener implements View.OnClickListener {
    public final GraphAnswersActivity activity;

    public GraphAnswersFinishListener(GraphAnswersActivity graphAnswersActivity) {
        this.activity = graphAnswersActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
