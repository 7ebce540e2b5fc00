/*
 * Passes a view click to one of two static handlers on the survey task activity, chosen by kind.
 */
package app.survey.ui;

import android.view.View;

import edu.renvedex.eureka.researchstack.ui.SurveyorViewTaskActivity;

public final class SurveyClickListener implements View.OnClickListener {
    public final SurveyorViewTaskActivity activity;
    public final int kind;

    public SurveyClickListener(SurveyorViewTaskActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 goes to the back-button handler, and any other value, not only 1, goes to the
        // cancel handler.
        switch (kind) {
            case 0:
                SurveyorViewTaskActivity.handleBackButtonClick(activity, view);
                break;
            default:
                SurveyorViewTaskActivity.handleCancelButtonClick(activity, view);
                break;
        }
    }
}
