/*
 * Routes answer callbacks to SurveyorMultiTextStepLayout's static invokeSaveStep and validation
 * messages to the layout's showError, so one object can be handed out as both listener types.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import actions.AnswerListener;

public final class MultiTextStepLayoutListener implements AnswerListener, SurveyorLayoutErrorListener {
    public final int mode;
    public final SurveyorMultiTextStepLayout layout;

    public MultiTextStepLayoutListener(SurveyorMultiTextStepLayout layout, int i) {
        this.mode = i;
        this.layout = layout;
    }

    @Override // actions.AnswerListener
    public final void applyAnswer(Object obj) {
        SurveyorMultiTextStepLayout.invokeSaveStep(this.layout, obj);
    }

    @Override // edu.renvedex.eureka.researchstack.steps.layout.SurveyorLayoutErrorListener
    public final void showValidationError(String str) {
        // Every mode value reaches the default branch, so the message always goes to showError.
        switch (this.mode) {
            default:
                this.layout.showError(str);
                return;
        }
    }
}
