// Stand-in for ResearchStack backbone's org.researchstack.backbone.ui.step.layout.StepLayout (library not served).
package org.researchstack.backbone.ui.step.layout;

import android.view.View;

import org.researchstack.backbone.result.StepResult;
import org.researchstack.backbone.step.Step;
import org.researchstack.backbone.ui.callbacks.StepCallbacks;

/**
 * The view of one step. It is given the step and any earlier result, and reports its answer
 * through the callbacks.
 */
public interface StepLayout {
    void initialize(Step step, StepResult result);

    View getLayout();

    /**
     * Called on a back press; true when the layout handled it itself.
     */
    boolean isBackEventConsumed();

    void setCallbacks(StepCallbacks callbacks);
}
