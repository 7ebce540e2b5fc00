/*
 * Routes clicks from SurveyorTimeLayout's views to its static dispatchers, choosing the target by
 * the action code fixed at construction.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import android.view.View;

public final class TimeLayoutClickListener implements View.OnClickListener {
    public final int action;
    public final SurveyorTimeLayout layout;

    public TimeLayoutClickListener(SurveyorTimeLayout layout, int i) {
        this.action = i;
        this.layout = layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0, used for the time field, opens the picker; 1 and any other value run the skip
        // handler.
        switch (this.action) {
            case 0:
                SurveyorTimeLayout.dispatchTimeEditClick(this.layout, view);
                return;
            default:
                SurveyorTimeLayout.dispatchSkipClick(this.layout, view);
                return;
        }
    }
}
