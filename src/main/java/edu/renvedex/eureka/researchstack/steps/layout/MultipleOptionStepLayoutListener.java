/*
 * Bridges three callbacks onto a SurveyorMultipleOptionStepLayout. Answers, the
 * recycler-view-ready signal and option selections each go to a matching static helper on the
 * layout, which then does its own handling.
 */
package edu.renvedex.eureka.researchstack.steps.layout;

import edu.renvedex.eureka.researchstack.choice.SurveyorChoice;
import edu.renvedex.eureka.researchstack.steps.adapters.SurveyorOptionsRVAdapter;

import actions.AnswerListener;

public final class MultipleOptionStepLayoutListener implements AnswerListener, SurveyorOptionsRVAdapter.SurveyorOptionSelected, SurveyorMultipleOptionStepLayout.RecyclerViewReady {
    public final SurveyorMultipleOptionStepLayout layout;

    public MultipleOptionStepLayoutListener(SurveyorMultipleOptionStepLayout layout, int i) {
        this.layout = layout;
    }

    @Override // actions.AnswerListener
    public final void applyAnswer(Object obj) {
        SurveyorMultipleOptionStepLayout.dispatchNextClick(this.layout, obj);
    }

    @Override // edu.renvedex.eureka.researchstack.steps.layout.SurveyorMultipleOptionStepLayout.RecyclerViewReady
    public final void onLayoutReady() {
        // The ready signal does no work of its own here; it only triggers showEmptySelectionToast
        // on the layout.
        SurveyorMultipleOptionStepLayout.showEmptySelectionToast(this.layout);
    }

    @Override // edu.renvedex.eureka.researchstack.steps.adapters.SurveyorOptionsRVAdapter.SurveyorOptionSelected
    public final void onOptionSelected(SurveyorChoice surveyorChoice, int i) {
        // The chosen option and its int argument are passed on unchanged.
        SurveyorMultipleOptionStepLayout.dispatchChoiceSelected(this.layout, surveyorChoice, i);
    }
}
