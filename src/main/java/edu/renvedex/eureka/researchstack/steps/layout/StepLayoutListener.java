/*
 * Joins a SurveyorStepLayout to the answer and error callbacks: answers go to the layout's static
 * dispatchNextClick, and validation messages go to its showError.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import actions.AnswerListener;

public final class StepLayoutListener implements SurveyorLayoutErrorListener, AnswerListener {
    public final SurveyorStepLayout layout;
    public final int mode;

    public StepLayoutListener(SurveyorStepLayout layout, int i) {
        this.mode = i;
        this.layout = layout;
    }

    @Override // actions.AnswerListener
    public final void applyAnswer(Object sender) {
        SurveyorStepLayout.dispatchNextClick(this.layout, sender);
    }

    @Override // edu.renvedex.eureka.researchstack.steps.layout.SurveyorLayoutErrorListener
    public final void showValidationError(String str) {
        // With only a default branch, mode never changes the outcome: each message reaches
        // showError.
        switch (this.mode) {
            default:
                this.layout.showError(str);
                return;
        }
    }
}
