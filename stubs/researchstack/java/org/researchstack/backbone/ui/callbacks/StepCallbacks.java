// Stand-in for ResearchStack backbone's org.researchstack.backbone.ui.callbacks.StepCallbacks (library not served).
package org.researchstack.backbone.ui.callbacks;

import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.Step;

/**
 * How a step layout reports to the activity running the task: its result together with the
 * navigation to perform, or a cancel.
 */
public interface StepCallbacks {
    int ACTION_PREV = -1;
    int ACTION_NONE = 0;
    int ACTION_NEXT = 1;
    int ACTION_END = 2;

    void onSaveStep(int action, Step step, StepResult result);

    void onCancelStep();
}
